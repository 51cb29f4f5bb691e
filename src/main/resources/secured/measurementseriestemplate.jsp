<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Measurement series template holders (TemplateServlet table_name=measurementseriestemplateholder); import/export of templates (ImportServlet, ExportServlet). --%>
<c:set var="titleKey" value="label.templates"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/template?table_name=measurementseriestemplateholder"/>" data-columns="0,1,2,3" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table>

<form method="get" action="<c:url value="/secured/template"/>">
<label for="measurementserie_template_holder_id"><fmt:message key="label.identification"/></label>
<input type="number" id="measurementserie_template_holder_id" name="measurementserie_template_holder_id" value="-1">
<button type="submit" name="forward_to_page" value="/secured/measurementseriestemplateholderedit.jsp"><fmt:message key="label.edit"/></button>
<button type="submit" name="forward_to_page" value="/secured/measurementseriestemplateedit.jsp"><fmt:message key="label.templates"/></button>
</form>
<p><a href="<c:url value="/secured/export?export_table=template"/>"><fmt:message key="action.export.table"/></a></p>
<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/import"/>">
<label for="import_mdm_template"><fmt:message key="label.file"/></label>
<input type="file" id="import_mdm_template" name="import_mdm_template" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
