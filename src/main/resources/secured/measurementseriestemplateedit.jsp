<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Templates of one holder (TemplateServlet table_name=measurementseriestemplate); new series template posted as ajax add_new_measurement_series_info. --%>
<c:set var="titleKey" value="label.templates"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${not empty param.measurementserie_template_holder_id}"><table class="data" data-url="<c:url value="/secured/template?table_name=measurementseriestemplate&measurement_serie_template_holder_id=${param.measurementserie_template_holder_id}"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.unit"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table></c:if>

<form class="ajax" method="post" action="<c:url value="/secured/template"/>">
<input type="hidden" name="ajax_action" value="add_new_measurement_series_info">
<input type="hidden" name="measurement_serie_template_holder_id" value="${param.measurementserie_template_holder_id}">
<input type="hidden" name="measurementserie_template_id" value="-1">
<label for="template_serie_name"><fmt:message key="label.name"/></label>
<input type="text" id="template_serie_name" name="template_serie_name" value="">
<label for="measurement_template_name_style"><fmt:message key="label.name.style"/></label>
<input type="text" id="measurement_template_name_style" name="measurement_template_name_style" value="">
<label for="measurement_template_description_style"><fmt:message key="label.description"/></label>
<input type="text" id="measurement_template_description_style" name="measurement_template_description_style" value="">
<label for="measurement_api_identification"><fmt:message key="label.api.identification"/></label>
<input type="text" id="measurement_api_identification" name="measurement_api_identification" value="">
<label class="inline"><input type="checkbox" name="serie_enabled" value="true" ${true ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="serie_device_type"><fmt:message key="label.device.type"/></label>
<input type="text" id="serie_device_type" name="serie_device_type" value="">
<label for="serie_unit_type"><fmt:message key="label.unit.type"/></label>
<input type="text" id="serie_unit_type" name="serie_unit_type" value="">
<label for="serie_unit"><fmt:message key="label.unit"/></label>
<input type="text" id="serie_unit" name="serie_unit" value="">
<label for="constant"><fmt:message key="label.constant"/></label>
<input type="text" id="constant" name="constant" value="1">
<label for="template_priority"><fmt:message key="label.priority"/></label>
<input type="text" id="template_priority" name="template_priority" value="0">
<label for="template_format"><fmt:message key="table.format.string"/></label>
<input type="text" id="template_format" name="template_format" value="">
<label for="template_match_on"><fmt:message key="label.match.on"/></label>
<input type="text" id="template_match_on" name="template_match_on" value="mbusvalue">
<label for="mbus_unit_type"><fmt:message key="label.unit.type"/></label>
<input type="text" id="mbus_unit_type" name="mbus_unit_type" value="">
<label for="mbus_unit"><fmt:message key="label.unit"/></label>
<input type="text" id="mbus_unit" name="mbus_unit" value="">
<label for="mbus_function"><fmt:message key="label.function"/></label>
<input type="text" id="mbus_function" name="mbus_function" value="">
<label for="subUnit"><fmt:message key="label.sub.unit"/></label>
<input type="text" id="subUnit" name="subUnit" value="">
<label for="tariff"><fmt:message key="label.tariff"/></label>
<input type="text" id="tariff" name="tariff" value="">
<label for="storagenumber"><fmt:message key="label.storage.number"/></label>
<input type="text" id="storagenumber" name="storagenumber" value="">
<label for="frame"><fmt:message key="label.frame"/></label>
<input type="text" id="frame" name="frame" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<p><a href="<c:url value="/secured/measurementseriestemplatetagedit.jsp?measurementserie_template_holder_id=${param.measurementserie_template_holder_id}"/>"><fmt:message key="label.tag"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
