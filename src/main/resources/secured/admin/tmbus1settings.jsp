<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Settings of tmbus1settings; posted to ServiceSettingsServlet (jsp_page_name tmbus1settings). --%>
<c:set var="titleKey" value="label.transparent.mbus"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<form method="post" action="<c:url value="/service"/>">
<input type="hidden" name="jsp_page_name" value="tmbus1settings">
<label class="inline"><input type="checkbox" name="common_common_tcp_tmbus1_enabled" value="true" ${commonSettingsBean.tcpTmbus1Enable ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="common_common_tcp_tmbus1_port"><fmt:message key="label.tcp.port"/></label>
<input type="text" id="common_common_tcp_tmbus1_port" name="common_common_tcp_tmbus1_port" value="<c:out value="${commonSettingsBean.tcpTmbus1Port}"/>">
<label for="common_common_tcp_tmbus1_baud"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="common_common_tcp_tmbus1_baud" name="common_common_tcp_tmbus1_baud" value="<c:out value="${commonSettingsBean.tcpTmbus1Baud}"/>">
<label for="common_common_tcp_tmbus1_packing_interval"><fmt:message key="label.packing.interval"/></label>
<input type="text" id="common_common_tcp_tmbus1_packing_interval" name="common_common_tcp_tmbus1_packing_interval" value="<c:out value="${commonSettingsBean.tcpTmbus1PackingInterval}"/>">
<label for="common_common_tcp_tmbus1_packing_mode"><fmt:message key="label.packing.mode"/></label>
<input type="text" id="common_common_tcp_tmbus1_packing_mode" name="common_common_tcp_tmbus1_packing_mode" value="<c:out value="${commonSettingsBean.tmbus1packingMode}"/>">
<label for="common_common_tcp_tmbus1_timeout"><fmt:message key="label.idle.timeout"/></label>
<input type="text" id="common_common_tcp_tmbus1_timeout" name="common_common_tcp_tmbus1_timeout" value="<c:out value="${commonSettingsBean.tcpTmbus1Timeout}"/>">
<label for="common_common_tcp_tmbus1_interface"><fmt:message key="label.interface"/></label>
<input type="text" id="common_common_tcp_tmbus1_interface" name="common_common_tcp_tmbus1_interface" value="<c:out value="${commonSettingsBean.tmbus1Interface}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
