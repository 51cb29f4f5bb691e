<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- DLMS push response timeout (dlms.server.timeout, posted as command_dlms_timeout with the report connectivity settings). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.response.timeout"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="/Lanletor-DLMS/dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="/Lanletor-DLMS/dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="/Lanletor-DLMS/dlms-obis-meter-mapping.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="/Lanletor-DLMS/dlms-channel-mappings.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="/Lanletor-DLMS/help.jsp"><fmt:message key="label.help"/></a></li><li><a href="/Lanletor-DLMS/dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.response.timeout"/></h2>
<jsp:useBean id="dlmsBean" class="com.lanletor.web.bean.DlmsBean" scope="request"/>
<label for="command_dlms_timeout"><fmt:message key="label.response.timeout"/></label>
<input type="number" id="command_dlms_timeout" name="command_dlms_timeout" min="0" max="65535" value="${dlmsBean.dlmsTimeout}">
        </section>
    </body>
</html>
