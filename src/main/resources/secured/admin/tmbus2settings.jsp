<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Settings of tmbus2settings; posted to ServiceSettingsServlet (jsp_page_name tmbus2settings). --%>
<c:set var="titleKey" value="label.transparent.mbus"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<form method="post" action="<c:url value="/service"/>">
<input type="hidden" name="jsp_page_name" value="tmbus2settings">
<label class="inline"><input type="checkbox" name="common_common_tcp_tmbus2_enabled" value="true" ${commonSettingsBean.tcpTmbus2Enable ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="common_common_tcp_tmbus2_port"><fmt:message key="label.tcp.port"/></label>
<input type="text" id="common_common_tcp_tmbus2_port" name="common_common_tcp_tmbus2_port" value="<c:out value="${commonSettingsBean.tcpTmbus2Port}"/>">
<label for="common_common_tcp_tmbus2_baud"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="common_common_tcp_tmbus2_baud" name="common_common_tcp_tmbus2_baud" value="<c:out value="${commonSettingsBean.tcpTmbus2Baud}"/>">
<label for="common_common_tcp_tmbus2_packing_interval"><fmt:message key="label.packing.interval"/></label>
<input type="text" id="common_common_tcp_tmbus2_packing_interval" name="common_common_tcp_tmbus2_packing_interval" value="<c:out value="${commonSettingsBean.tcpTmbus2PackingInterval}"/>">
<label for="common_common_tcp_tmbus2_packing_mode"><fmt:message key="label.packing.mode"/></label>
<input type="text" id="common_common_tcp_tmbus2_packing_mode" name="common_common_tcp_tmbus2_packing_mode" value="<c:out value="${commonSettingsBean.tmbus2packingMode}"/>">
<label for="common_common_tcp_tmbus2_timeout"><fmt:message key="label.idle.timeout"/></label>
<input type="text" id="common_common_tcp_tmbus2_timeout" name="common_common_tcp_tmbus2_timeout" value="<c:out value="${commonSettingsBean.tcpTmbus2Timeout}"/>">
<label for="common_common_tcp_tmbus2_interface"><fmt:message key="label.interface"/></label>
<input type="text" id="common_common_tcp_tmbus2_interface" name="common_common_tcp_tmbus2_interface" value="<c:out value="${commonSettingsBean.tmbus2Interface}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
