<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Command and M-Bus timing settings of the common configuration (shown); retries are saved by AdvancedSettingsServlet. --%>
<c:set var="titleKey" value="label.command.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<table>
<tr><th>device.mbus.responsetimeout</th><td>${commonSettingsBean.deviceMbusResponseTimeout}</td></tr>
<tr><th>device.mbus.idleduration</th><td>${commonSettingsBean.deviceMbusIdleDuration}</td></tr>
<tr><th>device.mbus.selectretry</th><td>${commonSettingsBean.deviceMbusSelectretry}</td></tr>
<tr><th>device.mbus.readoutretry</th><td>${commonSettingsBean.deviceMbusReadoutretry}</td></tr>
<tr><th>device.mbus.requestretry</th><td>${commonSettingsBean.deviceMbusRequestretry}</td></tr>
</table>
<form method="post" action="<c:url value="/advanced"/>">
<label for="common_common_command_retrymax"><fmt:message key="label.command.retry.max"/></label>
<input type="text" id="common_common_command_retrymax" name="common_common_command_retrymax" value="<c:out value="${commonSettingsBean.commandRetryMax}"/>">
<label for="common_common_command_retryoffset"><fmt:message key="label.command.retry.offset"/></label>
<input type="text" id="common_common_command_retryoffset" name="common_common_command_retryoffset" value="<c:out value="${commonSettingsBean.commandRetryOffset}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
