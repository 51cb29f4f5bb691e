<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Stored readings of one meter (ReportServlet table_name=valuetable; the record id and the time in ms are not shown). --%>
<c:set var="titleKey" value="label.readings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>
<c:set var="device" value="${deviceTableBean.selectedDeviceRecord}"/>
<p><fmt:message key="label.secondary.address"/>: <c:out value="${device.identification}"/> &nbsp; <fmt:message key="label.manufacturer"/>: <c:out value="${device.manufacturer}"/> &nbsp; <fmt:message key="label.type"/>: <c:out value="${device.translatedDeviceType}"/> &nbsp; <fmt:message key="label.version"/>: <c:out value="${device.version}"/></p>
<c:if test="${not empty lastRead}"><p><fmt:message key="label.last.read"/>: <c:out value="${lastRead}"/></p></c:if>

<table class="data" data-url="<c:url value="/secured/reports?table_name=valuetable&deviceId=${device.identification}&startdate=${deviceTableBean.startDate}&enddate=${deviceTableBean.endDate}"/>" data-columns="0,1,2,3" data-empty="<fmt:message key="label.no.data"/>"><thead><tr><th><fmt:message key="label.date.time"/></th><th><fmt:message key="label.status"/></th><th><fmt:message key="label.telegram"/></th><th><fmt:message key="label.telegram.count"/></th></tr></thead><tbody></tbody></table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
