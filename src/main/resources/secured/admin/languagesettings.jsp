<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Translations of the database texts (page_name=languagesettings); a new translation is posted as ajax_action new_translation to CommonSettingsServlet. --%>
<c:set var="titleKey" value="label.language.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/common?page_name=languagesettings"/>" data-columns="key,language,translation" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.key"/></th><th><fmt:message key="label.language"/></th><th><fmt:message key="label.translation"/></th></tr></thead><tbody></tbody>
</table>

<form class="ajax" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="ajax_action" value="new_translation">
<label for="key"><fmt:message key="label.key"/></label>
<input type="text" id="key" name="key" value="">
<label for="value"><fmt:message key="label.translation"/></label>
<input type="text" id="value" name="value" value="">
<label for="trans_lang"><fmt:message key="label.language"/></label>
<input type="text" id="trans_lang" name="trans_lang" value="<c:out value="${language}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
