<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- DLMS report template choice for a value report (command_report_plugin_template of Report1Servlet). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.report.type"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="/Lanletor-DLMS/dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="/Lanletor-DLMS/dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="/Lanletor-DLMS/dlms-obis-meter-mapping.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="/Lanletor-DLMS/dlms-channel-mappings.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="/Lanletor-DLMS/help.jsp"><fmt:message key="label.help"/></a></li><li><a href="/Lanletor-DLMS/dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.report.type"/></h2>
<label for="command_report_plugin_template"><fmt:message key="label.template"/></label>
<input type="text" id="command_report_plugin_template" name="command_report_plugin_template" value="<c:out value="${param.config_id}"/>">
<pre class="json" data-url="<c:url value="/Lanletor-DLMS/report?action=report_templates"/>"></pre>
        </section>
    </body>
</html>
