<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Event log of one meter (LogServlet with device_identification). --%>
<c:set var="titleKey" value="label.log"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>
<c:set var="device" value="${deviceTableBean.selectedDeviceRecord}"/>
<p><fmt:message key="label.secondary.address"/>: <c:out value="${device.identification}"/> &nbsp; <fmt:message key="label.manufacturer"/>: <c:out value="${device.manufacturer}"/> &nbsp; <fmt:message key="label.type"/>: <c:out value="${device.translatedDeviceType}"/> &nbsp; <fmt:message key="label.version"/>: <c:out value="${device.version}"/></p>
<c:if test="${not empty lastRead}"><p><fmt:message key="label.last.read"/>: <c:out value="${lastRead}"/></p></c:if>

<table class="data" data-url="<c:url value="/secured/log?device_identification=${device.identification}&startdate=${deviceTableBean.startDate}&enddate=${deviceTableBean.endDate}"/>" data-empty="<fmt:message key="label.no.data"/>"><thead><tr><th><fmt:message key="label.severity"/></th><th><fmt:message key="label.date.time"/></th><th><fmt:message key="label.source"/></th><th><fmt:message key="label.description"/></th></tr></thead><tbody></tbody></table>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
