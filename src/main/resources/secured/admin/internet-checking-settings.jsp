<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Hosts of the internet check (net.check): list page_name=internet-checking-settings, add ajax add_new_check_address, remove DELETE http_action delete_check_address (CommonSettingsServlet). --%>
<c:set var="titleKey" value="label.internet.checking"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/common?page_name=internet-checking-settings"/>" data-columns="address,port" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.address"/></th><th><fmt:message key="label.port"/></th></tr></thead><tbody></tbody>
</table>

<form class="ajax" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="ajax_action" value="add_new_check_address">
<label for="address"><fmt:message key="label.address"/></label>
<input type="text" id="address" name="address" value="">
<label for="port"><fmt:message key="label.port"/></label>
<input type="number" id="port" name="port" value="">
<input type="submit" value="<fmt:message key="action.add"/>">
</form>
<form class="ajax" data-method="delete" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="http_action" value="delete_check_address">
<label for="address"><fmt:message key="label.address"/></label>
<input type="text" id="address" name="address" value="">
<label for="port"><fmt:message key="label.port"/></label>
<input type="number" id="port" name="port" value="">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
