<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Tag template of a holder; posted as ajax add_new_tag_template to TemplateServlet. --%>
<c:set var="titleKey" value="label.tag"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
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
<%@ include file="/WEB-INF/jspf/end.jspf" %>
