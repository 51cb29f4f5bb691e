<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Conventions: language, charset, separators, first day of week; posted to CommonSettingsServlet (culture_tab). Format strings: ajax add/delete_format_string, list page_name=localization. --%>
<c:set var="titleKey" value="label.conventions"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/common"/>">
<input type="hidden" name="localization" value="true">
<input type="hidden" name="jsp_page_name" value="culture_tab">
<label for="common_common_product_culture_system_language"><fmt:message key="label.language"/></label>
<input type="text" id="common_common_product_culture_system_language" name="common_common_product_culture_system_language" value="<c:out value="${commonSettingsBean.systemLanguage}"/>">
<label for="common_common_product_culture_charset"><fmt:message key="label.charset"/></label>
<input type="text" id="common_common_product_culture_charset" name="common_common_product_culture_charset" value="<c:out value="${commonSettingsBean.charset}"/>">
<label for="common_common_product_culture_decimalseparator"><fmt:message key="label.decimal.separator"/></label>
<input type="text" id="common_common_product_culture_decimalseparator" name="common_common_product_culture_decimalseparator" value="<c:out value="${commonSettingsBean.decimalSeparator}"/>">
<label for="common_common_product_culture_reportseparator"><fmt:message key="label.report.separator"/></label>
<input type="text" id="common_common_product_culture_reportseparator" name="common_common_product_culture_reportseparator" value="<c:out value="${commonSettingsBean.reportSeparator}"/>">
<label for="common_common_product_culture_firstdayofweek"><fmt:message key="label.first.day.of.week"/></label>
<input type="text" id="common_common_product_culture_firstdayofweek" name="common_common_product_culture_firstdayofweek" value="<c:out value="${commonSettingsBean.firstDayOfWeek}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<h3><fmt:message key="label.conventions.format.strings"/></h3>
<table class="data" data-url="<c:url value="/common?page_name=localization"/>" data-columns="formatId,formatString,name" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="table.format.string"/></th><th><fmt:message key="label.name"/></th></tr></thead><tbody></tbody>
</table>

<form class="ajax" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="ajax_action" value="add_format_string">
<input type="hidden" name="format_record_id" value="">
<label for="format_name"><fmt:message key="label.name"/></label>
<input type="text" id="format_name" name="format_name" value="">
<label for="format_string"><fmt:message key="table.format.string"/></label>
<input type="text" id="format_string" name="format_string" value="">
<input type="submit" value="<fmt:message key="label.new.format"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/common"/>">
<input type="hidden" name="ajax_action" value="delete_format_string">
<label for="record_id_to_delete"><fmt:message key="label.identification"/></label>
<input type="text" id="record_id_to_delete" name="record_id_to_delete" value="">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
