<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- End user licence agreement of Lanletor-DLMS (text file of the EULA directory, CommonSettingsServlet license_name). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.eula"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="dlms-obis-meter-mapping.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="dlms-channel-mappings.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.eula"/></h2>
<pre class="json" data-url="<c:url value="/common?license_name=Lanletor-DLMS"/>"></pre>
        </section>
    </body>
</html>
