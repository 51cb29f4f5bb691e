<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Preview of an uploaded licence file (FileUploadServlet: fileName, licenseModules, licenseCompany, ...); saved with SystemSettingsServlet save_license_file. --%>
<c:set var="titleKey" value="label.licenses"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><fmt:message key="label.company"/>: <c:out value="${licenseCompany}"/> &nbsp; <fmt:message key="label.created"/>: <c:out value="${licenseCreated}"/> &nbsp; <fmt:message key="label.valid.thru"/>: <c:out value="${licenseValidThru}"/> &nbsp; <fmt:message key="label.subscription.end"/>: <c:out value="${licenseSubscriptionEndDate}"/></p>
<table>
<tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.name"/></th><th><fmt:message key="label.description"/></th><th><fmt:message key="label.meters"/></th></tr>
<c:forEach var="module" items="${licenseModules}">
<tr><td><c:out value="${module.id}"/></td><td><c:out value="${module.name}"/></td><td><c:out value="${module.description}"/></td><td>${module.deviceCount}</td></tr>
</c:forEach>
</table>
<c:if test="${not empty fileName}">
<form method="post" action="<c:url value="/secured/system"/>">
<input type="hidden" name="request_type" value="form_submit">
<input type="hidden" name="request_action" value="save_license_file">
<input type="hidden" name="page_url" value="/secured/licenses.jsp">
<input type="hidden" name="license_file_name" value="<c:out value="${fileName}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
</c:if>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
