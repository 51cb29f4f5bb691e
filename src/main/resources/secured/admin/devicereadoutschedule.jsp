<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Readout schedule (storevalue.cfg) of the meters; posted to DeviceTableServlet ajax storevalue. --%>
<c:set var="titleKey" value="label.readout.schedule"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>

<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="storevalue">
<input type="hidden" name="device_identification" value="-1">
<input type="submit" value="<fmt:message key="action.storevalue"/>">
<pre class="result"></pre>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
