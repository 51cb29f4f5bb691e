<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Wireless discovery; posted as ajax start_discover / stop_discover to WirelessSettingsServlet. --%>
<c:set var="titleKey" value="label.wireless"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="wirelessBean" class="com.lanletor.web.bean.LanletorWirelessSynchronizeBean" scope="page"/>

<form class="ajax" method="post" action="<c:url value="/secured/elvacowireless"/>">
<input type="hidden" name="ajax_action" value="start_discover">
<label for="run_for"><fmt:message key="label.days"/></label>
<input type="number" id="run_for" name="run_for" value="<c:out value="${wirelessBean.runForDays}"/>">
<label class="inline"><input type="checkbox" name="include_keys" value="true" ${wirelessBean.includeKeys ? 'checked' : ''}> <fmt:message key="label.include.keys"/></label><br>
<input type="submit" value="<fmt:message key="action.start"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/elvacowireless"/>">
<input type="hidden" name="ajax_action" value="stop_discover">
<input type="submit" value="<fmt:message key="action.stop"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
