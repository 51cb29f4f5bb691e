<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Send a device command template to a meter (SendCommandBean lists the templates; posted to SendCommandServlet). --%>
<c:set var="titleKey" value="label.send.command"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="sendCommandBean" class="com.lanletor.web.bean.SendCommandBean" scope="page"/>

<form class="ajax" method="post" action="<c:url value="/secured/sendcommand"/>">
<label for="device_identification"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="device_identification" name="device_identification" value="<c:out value="${param.device_identification}"/>">
<label for="device_command"><fmt:message key="label.command"/></label>
<select id="device_command" name="device_command"><c:forEach var="command" items="${sendCommandBean.deviceCommands}"><option value="<c:out value="${fn:substringBefore(fn:substringAfter(command, ' ('), ')')}"/>"><c:out value="${command}"/></option></c:forEach></select>
<input type="submit" value="<fmt:message key="action.execute"/>">
<pre class="result"></pre>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
