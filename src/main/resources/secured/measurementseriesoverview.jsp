<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- One measurement series with its latest data (measurement_serie_show: measurementSeriesBean, lastRead, readStatus; data ajax get_serie_last_data). --%>
<c:set var="titleKey" value="label.overview"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<jsp:include page="/secured/breadcrumb.jsp"/>
<c:set var="serie" value="${measurementSeriesBean.selectedMdmMeasurementSerieRecord}"/>
<table>
<tr><th><fmt:message key="label.name"/></th><td><c:out value="${serie.name}"/></td></tr>
<tr><th><fmt:message key="label.api.identification"/></th><td><c:out value="${serie.apiIdentifier}"/></td></tr>
<tr><th><fmt:message key="label.description"/></th><td><c:out value="${serie.description}"/></td></tr>
<tr><th><fmt:message key="label.unit"/></th><td><c:out value="${measurementSeriesBean.translatedUnit}"/></td></tr>
<tr><th><fmt:message key="label.last.read"/></th><td><c:out value="${lastRead}"/> (<c:out value="${readStatus}"/>)</td></tr>
</table>
<h3><fmt:message key="label.readings"/></h3>
<pre class="json" data-url="<c:url value="/secured/measurementSeries?request_type=ajax_get&request_action=get_serie_last_data&serie=${serie.measurementSerieId}"/>"></pre>
<p><a href="<c:url value="/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_update&page_url=/secured/measurementseriesedit.jsp&measurement_serie_id=${serie.measurementSerieId}"/>"><fmt:message key="label.edit"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
