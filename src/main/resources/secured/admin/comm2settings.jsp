<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Settings of comm2settings; posted to ServiceSettingsServlet (jsp_page_name comm2settings). --%>
<c:set var="titleKey" value="label.comm2.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<form method="post" action="<c:url value="/service"/>">
<input type="hidden" name="jsp_page_name" value="comm2settings">
<label class="inline"><input type="checkbox" name="common_common_comm2_enabled" value="true" ${commonSettingsBean.comm2Enable ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="common_common_comm2_mode"><fmt:message key="label.mode"/></label>
<input type="text" id="common_common_comm2_mode" name="common_common_comm2_mode" value="<c:out value="${commonSettingsBean.comm2Mode}"/>">
<label for="common_common_comm2_vmbus1_baud"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="common_common_comm2_vmbus1_baud" name="common_common_comm2_vmbus1_baud" value="<c:out value="${commonSettingsBean.comm2VBaud}"/>">
<label for="common_common_comm2_vmbus1_packing_interval"><fmt:message key="label.packing.interval"/></label>
<input type="text" id="common_common_comm2_vmbus1_packing_interval" name="common_common_comm2_vmbus1_packing_interval" value="<c:out value="${commonSettingsBean.comm2VPackingInterval}"/>">
<label for="common_common_comm2_vmbus1_timeout"><fmt:message key="label.idle.timeout"/></label>
<input type="text" id="common_common_comm2_vmbus1_timeout" name="common_common_comm2_vmbus1_timeout" value="<c:out value="${commonSettingsBean.comm2VTimeout}"/>">
<label for="common_common_comm2_vmbus1_expiredtimeout"><fmt:message key="label.expired.timestamp"/></label>
<input type="text" id="common_common_comm2_vmbus1_expiredtimeout" name="common_common_comm2_vmbus1_expiredtimeout" value="<c:out value="${commonSettingsBean.comm2VExpiredTimeout}"/>">
<label class="inline"><input type="checkbox" name="common_common_comm2_vmbus1_decrypt" value="true" ${commonSettingsBean.comm2VDecrypt ? 'checked' : ''}> <fmt:message key="label.decrypt.output"/></label><br>
<label for="common_common_comm2_tmbus1_baud"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="common_common_comm2_tmbus1_baud" name="common_common_comm2_tmbus1_baud" value="<c:out value="${commonSettingsBean.comm2TBaud}"/>">
<label for="common_common_comm2_tmbus1_packing_interval"><fmt:message key="label.packing.interval"/></label>
<input type="text" id="common_common_comm2_tmbus1_packing_interval" name="common_common_comm2_tmbus1_packing_interval" value="<c:out value="${commonSettingsBean.comm2TPackingInterval}"/>">
<label for="common_common_comm2_tmbus1_timeout"><fmt:message key="label.idle.timeout"/></label>
<input type="text" id="common_common_comm2_tmbus1_timeout" name="common_common_comm2_tmbus1_timeout" value="<c:out value="${commonSettingsBean.comm2TTimeout}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
