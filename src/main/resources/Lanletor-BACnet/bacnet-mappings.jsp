<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- BACnet object mappings (BACnetServlet: get_mapping_objects, import/export, (de)activate filtered). Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.bacnet.LanletorBACnet.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.mappings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="bacnet-settings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="bacnet-mappings.jsp"><fmt:message key="label.mappings"/></a></li></ul></nav>
<h2><fmt:message key="label.mappings"/></h2>
<table class="data" data-url="<c:url value="/Lanletor-BACnet/bacnet?http_action=get_mapping_objects"/>" data-columns="identification,name,source,bacnetid,enabled" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.instance.number"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/Lanletor-BACnet/bacnet?export_mappings=csv"/>">CSV</a> | <a href="<c:url value="/Lanletor-BACnet/bacnet?export_mappings=ede"/>">EDE</a></p>
<form class="ajax" method="post" enctype="multipart/form-data" action="<c:url value="/Lanletor-BACnet/bacnet?import_mappings=true"/>">
<label for="import_mappings"><fmt:message key="label.file"/></label>
<input type="file" id="import_mappings" name="import_mappings" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/Lanletor-BACnet/bacnet"/>">
<input type="hidden" name="activate_filtered_mappings" value="true">
<label for="ids"><fmt:message key="label.identification"/></label>
<input type="text" id="ids" name="ids" value="">
<input type="submit" value="<fmt:message key="label.enable"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/Lanletor-BACnet/bacnet"/>">
<input type="hidden" name="deactivate_filtered_mappings" value="true">
<label for="ids_off"><fmt:message key="label.identification"/></label>
<input type="text" id="ids_off" name="ids" value="">
<input type="submit" value="<fmt:message key="label.disable"/>">
</form>
        </section>
    </body>
</html>
