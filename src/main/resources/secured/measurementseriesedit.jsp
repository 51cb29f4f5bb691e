<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited measurement series (measurementSeriesBean from MeasurementSeriesServlet); posted to MeasurementSeriesServlet (measurement_name form). --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<jsp:include page="/secured/breadcrumb.jsp"/>
<c:set var="serie" value="${measurementSeriesBean.selectedMdmMeasurementSerieRecord}"/>
<c:set var="source" value="${measurementSeriesBean.selectedMdmSourceRecord}"/>
<form method="post" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="measurement_serie_id" value="${empty serie || serie.measurementSerieId == 0 ? -1 : serie.measurementSerieId}">
<input type="hidden" name="measurement_source_id" value="${empty source || source.sourceId == 0 ? -1 : source.sourceId}">
<input type="hidden" name="measurement_serie_tag_member" value="${empty tagMemberId ? -1 : tagMemberId}">
<label for="measurement_name"><fmt:message key="label.name"/></label>
<input type="text" id="measurement_name" name="measurement_name" value="<c:out value="${serie.name}"/>">
<label for="measurement_api_identification"><fmt:message key="label.api.identification"/></label>
<input type="text" id="measurement_api_identification" name="measurement_api_identification" value="<c:out value="${serie.apiIdentifier}"/>">
<label for="measurement_description"><fmt:message key="label.description"/></label>
<input type="text" id="measurement_description" name="measurement_description" value="<c:out value="${serie.description}"/>">
<label for="device_type"><fmt:message key="label.device.type"/></label>
<input type="text" id="device_type" name="device_type" value="<c:out value="${serie.deviceTypeId}"/>">
<label for="unit_type"><fmt:message key="label.unit.type"/></label>
<input type="text" id="unit_type" name="unit_type" value="<c:out value="${serie.unitTypeId}"/>">
<label for="unit"><fmt:message key="label.unit"/></label>
<input type="text" id="unit" name="unit" value="<c:out value="${serie.unitId}"/>">
<label for="priority"><fmt:message key="label.priority"/></label>
<input type="text" id="priority" name="priority" value="<c:out value="${empty serie ? 0 : serie.priority}"/>">
<label for="update_interval"><fmt:message key="label.update.interval"/></label>
<input type="text" id="update_interval" name="update_interval" value="<c:out value="${serie.updateIntervalCron}"/>">
<label for="storage_interval"><fmt:message key="label.storage.interval"/></label>
<input type="text" id="storage_interval" name="storage_interval" value="<c:out value="${serie.storageIntervalCron}"/>">
<label for="expiry_time"><fmt:message key="label.expiry.time"/></label>
<input type="text" id="expiry_time" name="expiry_time" value="<c:out value="${empty serie ? 0 : serie.expireTimeout}"/>">
<label class="inline"><input type="checkbox" name="displayErrorValue" value="true" ${serie.displayErrorValue ? 'checked' : ''}> <fmt:message key="label.display.error.value"/></label><br>
<label for="serie_error_value"><fmt:message key="label.error.value"/></label>
<input type="text" id="serie_error_value" name="serie_error_value" value="<c:out value="${serie.errorValue}"/>">
<label for="source"><fmt:message key="label.source"/></label>
<input type="text" id="source" name="source" value="<c:out value="${empty source.sourceType ? 'mbus' : source.sourceType}"/>">
<label for="device"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="device" name="device" value="<c:out value="${source.sourceIdentifier}"/>">
<label for="telegram"><fmt:message key="label.telegram"/></label>
<input type="text" id="telegram" name="telegram" value="<c:out value="${source.sourceData}"/>">
<label for="constant"><fmt:message key="label.constant"/></label>
<input type="text" id="constant" name="constant" value="<c:out value="${empty source ? 1 : source.constant}"/>">
<label for="format"><fmt:message key="table.format.string"/></label>
<input type="text" id="format" name="format" value="<c:out value="${source.formatString}"/>">
<label for="measurementserie_javascript"><fmt:message key="label.javascript"/></label>
<input type="text" id="measurementserie_javascript" name="measurementserie_javascript" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
