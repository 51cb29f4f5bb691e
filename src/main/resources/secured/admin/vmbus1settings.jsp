<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Settings of vmbus1settings; posted to ServiceSettingsServlet (jsp_page_name vmbus1settings). --%>
<c:set var="titleKey" value="label.virtual.mbus"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<form method="post" action="<c:url value="/service"/>">
<input type="hidden" name="jsp_page_name" value="vmbus1settings">
<label class="inline"><input type="checkbox" name="common_common_tcp_vmbus1_enabled" value="true" ${commonSettingsBean.tcpVmbus1Enable ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="common_common_tcp_vmbus1_port"><fmt:message key="label.tcp.port"/></label>
<input type="text" id="common_common_tcp_vmbus1_port" name="common_common_tcp_vmbus1_port" value="<c:out value="${commonSettingsBean.tcpVmbus1Port}"/>">
<label for="common_common_tcp_vmbus1_packing_interval"><fmt:message key="label.packing.interval"/></label>
<input type="text" id="common_common_tcp_vmbus1_packing_interval" name="common_common_tcp_vmbus1_packing_interval" value="<c:out value="${commonSettingsBean.tcpVmbus1PackingInterval}"/>">
<label for="common_common_tcp_vmbus1_timeout"><fmt:message key="label.idle.timeout"/></label>
<input type="text" id="common_common_tcp_vmbus1_timeout" name="common_common_tcp_vmbus1_timeout" value="<c:out value="${commonSettingsBean.tcpVmbus1Timeout}"/>">
<label for="common_common_tcp_vmbus1_expiredtimeout"><fmt:message key="label.expired.timestamp"/></label>
<input type="text" id="common_common_tcp_vmbus1_expiredtimeout" name="common_common_tcp_vmbus1_expiredtimeout" value="<c:out value="${commonSettingsBean.tcpVmbus1ExpiredTimeout}"/>">
<label class="inline"><input type="checkbox" name="common_common_tcp_vmbus1_decrypt" value="true" ${commonSettingsBean.tcpVmbus1Decrypt ? 'checked' : ''}> <fmt:message key="label.decrypt.output"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
