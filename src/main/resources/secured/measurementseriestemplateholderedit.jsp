<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited template holder (measurementSeriesBean from TemplateServlet); posted to TemplateServlet (jsp_page_name measurementseriestemplateholderedit).
     A saved holder lists its tags and is linked to an existing tag (ajax link_existing_group: tag_id, selected_templates = template
     ids joined with commas, -1 all) or unlinked (delete_tag_link). --%>
<c:set var="titleKey" value="label.templates"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<c:set var="holder" value="${measurementSeriesBean.selectedMdmMeasurementSerieTemplateHolderRecord}"/>
<c:if test="${not empty error}"><p class="error"><fmt:message key="${error}"/></p></c:if>
<form method="post" action="<c:url value="/secured/template"/>">
<input type="hidden" name="jsp_page_name" value="measurementseriestemplateholderedit">
<input type="hidden" name="measurement_serie_template_holder_id" value="${empty holder ? -1 : holder.measurementSerieTemplateHolderId}">
<label for="measurement_template_holder_name"><fmt:message key="label.name"/></label>
<input type="text" id="measurement_template_holder_name" name="measurement_template_holder_name" value="<c:out value="${holder.name}"/>">
<label for="measurement_template_holder_description"><fmt:message key="label.description"/></label>
<input type="text" id="measurement_template_holder_description" name="measurement_template_holder_description" value="<c:out value="${holder.description}"/>">
<label class="inline"><input type="checkbox" name="holder_enabled" value="true" ${holder.enabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label class="inline"><input type="checkbox" name="update_existing" value="true" ${holder.updateExistingSerie ? 'checked' : ''}> <fmt:message key="label.update.existing"/></label><br>
<label for="update_interval"><fmt:message key="label.update.interval"/></label>
<input type="text" id="update_interval" name="update_interval" value="<c:out value="${holder.updateIntervalCron}"/>">
<label for="custom_update_interval"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_update_interval" name="custom_update_interval" value="">
<label for="storage_interval"><fmt:message key="label.storage.interval"/></label>
<input type="text" id="storage_interval" name="storage_interval" value="<c:out value="${holder.storageIntervalCron}"/>">
<label for="custom_storage_interval"><fmt:message key="label.custom.cron"/></label>
<input type="text" id="custom_storage_interval" name="custom_storage_interval" value="">
<label for="manufacturer"><fmt:message key="label.manufacturer"/></label>
<input type="text" id="manufacturer" name="manufacturer" value="<c:out value="${holder.manufacturer}"/>">
<label for="mbus_device_type_id"><fmt:message key="label.device.type"/></label>
<input type="text" id="mbus_device_type_id" name="mbus_device_type_id" value="<c:out value="${holder.deviceTypeId}"/>">
<label for="version"><fmt:message key="label.version"/></label>
<input type="text" id="version" name="version" value="<c:out value="${holder.version}"/>">
<label for="source"><fmt:message key="label.source"/></label>
<input type="text" id="source" name="source" value="<c:out value="${empty holder.source ? 'mbus' : holder.source}"/>">
<label class="inline"><input type="checkbox" name="displayErrorValue" value="true" ${holder.displayErrorValue ? 'checked' : ''}> <fmt:message key="label.display.error.value"/></label><br>
<label for="serie_error_value"><fmt:message key="label.error.value"/></label>
<input type="text" id="serie_error_value" name="serie_error_value" value="<c:out value="${holder.errorValue}"/>">
<label class="inline"><input type="checkbox" name="serie_error_value_overwrite" value="true" ${holder.errorValueOverwrite ? 'checked' : ''}> <fmt:message key="label.overwrite"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<c:if test="${not empty holder && holder.measurementSerieTemplateHolderId != -1}">
<c:set var="holderId" value="${holder.measurementSerieTemplateHolderId}"/>
<%@ include file="/WEB-INF/jspf/templatetags.jspf" %>
<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
<input type="hidden" name="template_holder_id" value="${holderId}">
<label for="tag_id"><fmt:message key="label.tag"/></label>
<select id="tag_id" name="tag_id"><c:forEach var="tag" items="${measurementSeriesBean.tagRecordsWithParentNames}"><option value="${tag.tagId}"><c:out value="${tag.name}"/></option></c:forEach></select>
<label for="selected_templates"><fmt:message key="label.templates"/></label>
<input type="text" id="selected_templates" name="selected_templates" value="-1">
<button type="submit" name="ajax_action" value="link_existing_group"><fmt:message key="action.link"/></button>
<button type="submit" name="ajax_action" value="delete_tag_link"><fmt:message key="action.unlink"/></button>
</form>
</c:if>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
