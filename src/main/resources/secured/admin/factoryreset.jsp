<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Factory reset (admin only); posted as ajax factory_settings_now to ServiceSettingsServlet. --%>
<c:set var="titleKey" value="label.factory.reset"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form class="ajax" method="post" action="<c:url value="/service"/>">
<input type="hidden" name="ajax_action" value="factory_settings_now">
<label class="inline"><input type="checkbox" name="factory_reset_keep_network_settings" value="true" ${true ? 'checked' : ''}> <fmt:message key="label.keep.network.settings"/></label><br>
<input type="submit" value="<fmt:message key="action.execute"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
