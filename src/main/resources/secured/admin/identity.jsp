<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Product name and position (address) information; posted to SystemSettingsServlet form_submit save_address_information. --%>
<c:set var="titleKey" value="label.identity"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<form method="post" action="<c:url value="/secured/system"/>">
<input type="hidden" name="request_type" value="form_submit">
<input type="hidden" name="request_action" value="save_address_information">
<input type="hidden" name="page_url" value="/secured/admin/identity.jsp">
<label for="common_common_product_name"><fmt:message key="label.product.name"/></label>
<input type="text" id="common_common_product_name" name="common_common_product_name" value="<c:out value="${commonSettingsBean.productName}"/>">
<label for="common_common_product_position_companyname"><fmt:message key="label.branding.company.name"/></label>
<input type="text" id="common_common_product_position_companyname" name="common_common_product_position_companyname" value="<c:out value="${commonSettingsBean.productPositionCompanyName}"/>">
<label for="common_common_product_position_contactname"><fmt:message key="label.contact.name"/></label>
<input type="text" id="common_common_product_position_contactname" name="common_common_product_position_contactname" value="<c:out value="${commonSettingsBean.productPositionContactName}"/>">
<label for="common_common_product_position_address1"><fmt:message key="label.address.line"/></label>
<input type="text" id="common_common_product_position_address1" name="common_common_product_position_address1" value="<c:out value="${commonSettingsBean.productPositionAddress1}"/>">
<label for="common_common_product_position_address2"><fmt:message key="label.address.line"/></label>
<input type="text" id="common_common_product_position_address2" name="common_common_product_position_address2" value="<c:out value="${commonSettingsBean.productPositionAddress2}"/>">
<label for="common_common_product_position_address3"><fmt:message key="label.address.line"/></label>
<input type="text" id="common_common_product_position_address3" name="common_common_product_position_address3" value="<c:out value="${commonSettingsBean.productPositionAddress3}"/>">
<label for="common_common_product_position_address4"><fmt:message key="label.address.line"/></label>
<input type="text" id="common_common_product_position_address4" name="common_common_product_position_address4" value="<c:out value="${commonSettingsBean.productPositionAddress4}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
