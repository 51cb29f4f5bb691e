<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- DLMS push report settings (reportSettingsBean from DlmsReportServlet action report_settings). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.push.notifications"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="/Lanletor-DLMS/dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="/Lanletor-DLMS/dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="/Lanletor-DLMS/dlms-obis-meter-mapping.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="/Lanletor-DLMS/dlms-channel-mappings.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="/Lanletor-DLMS/help.jsp"><fmt:message key="label.help"/></a></li><li><a href="/Lanletor-DLMS/dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.push.notifications"/></h2>
<jsp:useBean id="reportSettingsBean" class="com.lanletor.web.bean.DlmsReportSettingsBean" scope="request"/>

<table>
<tr><th><fmt:message key="label.dlms.push.eventmessage"/></th><td><c:out value="${reportSettingsBean.dlmsPushEventMessage}"/></td></tr>
<tr><th><fmt:message key="label.dlms.push.maxpdusize"/></th><td><c:out value="${reportSettingsBean.dlmsPushMaxPduSize}"/></td></tr>
<tr><th><fmt:message key="label.report.encrypt.comm"/></th><td>${reportSettingsBean.encryptionEnabled}</td></tr>
</table>
        </section>
    </body>
</html>
