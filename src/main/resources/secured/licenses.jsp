<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Licence modules (SystemSettingsServlet http_forward license_show: systemStatusBean); a new licence file is previewed through FileUploadServlet (license_file). --%>
<c:set var="titleKey" value="label.licenses"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${empty systemStatusBean}"><c:redirect url="/secured/system?request_type=http_forward&request_action=license_show&page_url=/secured/licenses.jsp"/></c:if>
<p><fmt:message key="label.company"/>: <c:out value="${systemStatusBean.licenseCompany}"/> &nbsp; <fmt:message key="label.created"/>: <c:out value="${systemStatusBean.licenseCreatedDateString}"/></p>
<table>
<tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.meters"/></th></tr>
<c:forEach var="module" items="${systemStatusBean.licenseModules}">
<tr><td><c:out value="${module.id}"/></td><td><c:out value="${module.name}"/></td><td><c:out value="${module.description}"/></td><td>${module.deviceCount}</td></tr>
</c:forEach>
</table>
<h3><fmt:message key="label.upload.license"/></h3>
<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/admin/upload"/>">
<label for="license_file"><fmt:message key="label.file"/></label>
<input type="file" id="license_file" name="license_file" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
