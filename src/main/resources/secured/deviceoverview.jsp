<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- One meter with its latest values (DeviceTableServlet forward_page; values page_name=deviceoverview). --%>
<c:set var="titleKey" value="label.overview"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>
<c:set var="device" value="${deviceTableBean.selectedDeviceRecord}"/>
<p><fmt:message key="label.secondary.address"/>: <c:out value="${device.identification}"/> &nbsp; <fmt:message key="label.manufacturer"/>: <c:out value="${device.manufacturer}"/> &nbsp; <fmt:message key="label.type"/>: <c:out value="${device.translatedDeviceType}"/> &nbsp; <fmt:message key="label.version"/>: <c:out value="${device.version}"/></p>
<c:if test="${not empty lastRead}"><p><fmt:message key="label.last.read"/>: <c:out value="${lastRead}"/></p></c:if>

<c:if test="${not empty created}"><table class="data" data-url="<c:url value="/secured/deviceTable?page_name=deviceoverview&deviceId=${device.identification}&created=${created}"/>" data-empty="<fmt:message key="label.no.data"/>"><thead><tr><th><fmt:message key="label.telegram"/></th><th><fmt:message key="label.index"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.value"/></th><th><fmt:message key="label.unit"/></th><th><fmt:message key="label.function"/></th><th><fmt:message key="label.storage.number"/></th><th><fmt:message key="label.tariff"/></th></tr></thead><tbody></tbody></table></c:if>
<%-- The meter's read page (its button reads the meter now), filled by the servlet's readDeviceValue with forward_page. --%>
<p><a href="<c:url value="/secured/deviceTable?readDeviceValue=true&deviceId=${device.identification}&forward_page=/secured/deviceread.jsp"/>"><fmt:message key="label.read.now"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
