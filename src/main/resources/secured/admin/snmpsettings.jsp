<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Settings of snmpsettings; posted to ServiceSettingsServlet (jsp_page_name snmpsettings). --%>
<c:set var="titleKey" value="label.snmp"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>
<form method="post" action="<c:url value="/service"/>">
<input type="hidden" name="jsp_page_name" value="snmpsettings">
<label class="inline"><input type="checkbox" name="common_common_snmp_enabled" value="true" ${commonSettingsBean.snmpEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<label for="common_common_snmp_community"><fmt:message key="label.snmp.community"/></label>
<input type="text" id="common_common_snmp_community" name="common_common_snmp_community" value="<c:out value="${commonSettingsBean.snmpCommunity}"/>">
<label for="common_common_snmp_port"><fmt:message key="label.port"/></label>
<input type="text" id="common_common_snmp_port" name="common_common_snmp_port" value="<c:out value="${commonSettingsBean.snmpPort}"/>">
<label for="common_common_snmp_retries"><fmt:message key="label.retries"/></label>
<input type="text" id="common_common_snmp_retries" name="common_common_snmp_retries" value="<c:out value="${commonSettingsBean.snmpTrapRetries}"/>">
<label for="common_common_snmp_timeout"><fmt:message key="label.timeout"/></label>
<input type="text" id="common_common_snmp_timeout" name="common_common_snmp_timeout" value="<c:out value="${commonSettingsBean.snmpTrapTimeout}"/>">
<p><a href="<c:url value="/secured/admin/snmphelp.jsp"/>"><fmt:message key="label.help"/></a></p>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
