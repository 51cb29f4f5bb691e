<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus mapping file of the DLMS plugin (DlmsMbusMappingServlet get_mapping_file, get_active_mappings; upload mbus_mapping_file). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.documentation.mappings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="dlms-channel-mappings.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="dlms-obis-meter-mapping.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.documentation.mappings"/></h2>
<pre class="json" data-url="<c:url value="/Lanletor-DLMS/dlms/mbusmapping?ajax_action=get_active_mappings"/>"></pre>
<form method="post" enctype="multipart/form-data" action="<c:url value="/Lanletor-DLMS/dlms/mbusmapping"/>">
<label for="mbus_mapping_file"><fmt:message key="label.file"/></label>
<input type="file" id="mbus_mapping_file" name="mbus_mapping_file" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<p><a href="<c:url value="/Lanletor-DLMS/dlms/mbusmapping.json?ajax_action=get_mapping_file"/>"><fmt:message key="label.download"/></a></p>
        </section>
    </body>
</html>
