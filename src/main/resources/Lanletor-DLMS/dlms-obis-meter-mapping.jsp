<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus to OBIS translation files of the DLMS plugin (DlmsMbusMappingServlet get_active_mappings, get_available_meters, get_mapping_file; upload mbus_mapping_file, delete_selected_id). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.mbus.mappings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="dlmssettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="dlmspushsettings.jsp"><fmt:message key="label.push.notifications"/></a></li><li><a href="dlms-obis-meter-mapping.jsp"><fmt:message key="label.mbus.mappings"/></a></li><li><a href="dlms-channel-mappings.jsp"><fmt:message key="label.documentation.mappings"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="dlmseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.mbus.mappings"/></h2>
<table class="data" data-url="<c:url value="/Lanletor-DLMS/dlms/mbusmapping?ajax_action=get_active_mappings"/>" data-columns="type,manufacturer,version,obis,file"><thead><tr><th><fmt:message key="label.type"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.version"/></th><th>OBIS</th><th><fmt:message key="label.file"/></th></tr></thead></table>
<form class="ajax" method="post" action="<c:url value="/Lanletor-DLMS/dlms/mbusmapping"/>">
<input type="hidden" name="ajax_action" value="delete_selected_id">
<label for="fileName"><fmt:message key="label.file"/></label> <input type="text" id="fileName" name="fileName">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<form class="ajax" method="post" enctype="multipart/form-data" action="<c:url value="/Lanletor-DLMS/dlms/mbusmapping"/>">
<label for="mbus_mapping_file"><fmt:message key="label.file"/></label>
<input type="file" id="mbus_mapping_file" name="mbus_mapping_file" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<h3><fmt:message key="label.meters"/></h3>
<table class="data" data-url="<c:url value="/Lanletor-DLMS/dlms/mbusmapping?ajax_action=get_available_meters"/>" data-columns="type,manufacturer,version"><thead><tr><th><fmt:message key="label.type"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.version"/></th></tr></thead></table>
<form method="get" action="<c:url value="/Lanletor-DLMS/dlms/mbusmapping.json"/>">
<input type="hidden" name="ajax_action" value="get_mapping_file">
<label for="type"><fmt:message key="label.type"/></label> <input type="text" id="type" name="type">
<label for="manufacturer"><fmt:message key="label.manufacturer"/></label> <input type="text" id="manufacturer" name="manufacturer">
<label for="version"><fmt:message key="label.version"/></label> <input type="number" id="version" name="version" value="0">
<input type="submit" value="<fmt:message key="label.download"/>">
</form>
        </section>
    </body>
</html>
