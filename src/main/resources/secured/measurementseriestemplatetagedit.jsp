<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Tag template of a holder; posted as ajax add_new_tag_template to TemplateServlet, new with id -1. The holder's tags
     (table_name=measurementseriestagtemplateedit: name, description, members, type, parent, tag id, template flag); choosing a
     tag template fills the form from ajax_get=selected_tag, so that it is updated. --%>
<c:set var="titleKey" value="label.tag"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:set var="holderId" value="${param.measurementserie_template_holder_id}"/>
<%@ include file="/WEB-INF/jspf/templatetags.jspf" %>
<form id="tag_form" class="ajax" method="post" action="<c:url value="/secured/template"/>">
<input type="hidden" name="ajax_action" value="add_new_tag_template">
<input type="hidden" name="template_holder_id" value="${param.measurementserie_template_holder_id}">
<label for="dynamic_tag_id"><fmt:message key="label.identification"/></label>
<input type="text" id="dynamic_tag_id" name="dynamic_tag_id" value="-1">
<label for="selected_templates"><fmt:message key="label.templates"/></label>
<input type="text" id="selected_templates" name="selected_templates" value="">
<label for="tag_name_pattern"><fmt:message key="label.name"/></label>
<input type="text" id="tag_name_pattern" name="tag_name_pattern" value="">
<label for="tag_description_pattern"><fmt:message key="label.description"/></label>
<input type="text" id="tag_description_pattern" name="tag_description_pattern" value="">
<label for="object_type"><fmt:message key="label.type"/></label>
<input type="text" id="object_type" name="object_type" value="">
<label for="tag_parent_id"><fmt:message key="label.parent"/></label>
<input type="text" id="tag_parent_id" name="tag_parent_id" value="-1">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
document.getElementById("template_tags").addEventListener("click", function (event) {
	var row = event.target.closest("tbody tr");
	if (!row || row.cells.length < 7 || row.cells[6].textContent !== "1")
	{
		return;
	}
	fetch("<c:url value="/secured/template?ajax_get=selected_tag&tag_id="/>" + row.cells[0].textContent, {credentials: "same-origin"})
		.then(function (response) { return response.json(); })
		.then(function (tag) {
			var form = document.getElementById("tag_form").elements;
			form.dynamic_tag_id.value = row.cells[0].textContent;
			form.selected_templates.value = tag.members.join(",");
			form.tag_name_pattern.value = tag.name;
			form.tag_description_pattern.value = tag.description;
			form.object_type.value = tag.objectType;
			form.tag_parent_id.value = tag.parentId;
		});
});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
