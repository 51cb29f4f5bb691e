<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Readout schedule (storevalue.cfg, storeValueSettingsBean from DeviceTableServlet forward_page); read now posted to DeviceTableServlet ajax storevalue. --%>
<c:set var="titleKey" value="label.readout.schedule"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:set var="storeValue" value="${storeValueSettingsBean}"/>
<c:set var="scheduleName" value=""/>
<c:forEach var="schedule" items="${storeValue.cronRecordSchedules}"><c:if test="${schedule.cronTab == storeValue.selectedStoreValueCronMode}"><c:set var="scheduleName" value="${schedule.name}"/><c:set var="scheduleDelay" value="${schedule.comparableValue}"/></c:if></c:forEach>
<table>
<tr><th><fmt:message key="label.enabled"/></th><td>${storeValue.storevalueEnabled}</td></tr>
<tr><th><fmt:message key="label.schedule"/></th><td><c:out value="${scheduleName}"/> (<c:out value="${storeValue.selectedStoreValueCronMode}"/>)</td></tr>
<tr><th><fmt:message key="label.run.before"/></th><td><c:out value="${storeValue.selectedRunbeforeCommand}"/></td></tr>
<tr><th><fmt:message key="label.continuous.readout"/></th><td>${storeValue.continuousReadout}</td></tr>
</table>
<%-- reportComparableCronValue: the delay to the next run of the most frequent enabled report. --%>
<c:if test="${storeValue.storevalueEnabled and not empty scheduleDelay and scheduleDelay > storeValue.reportComparableCronValue}"><p class="error"><fmt:message key="label.report.before.readout"/></p></c:if>

<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="storevalue">
<input type="hidden" name="device_identification" value="-1">
<input type="submit" value="<fmt:message key="action.storevalue"/>">
<pre class="result"></pre>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
