<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Confirm or cancel an uploaded update (FileUploadServlet: success, latestVersion, fileName); posted to SystemSettingsServlet form_submit software_update. --%>
<c:set var="titleKey" value="label.firmware.update"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${not empty success}"><p class="message"><c:out value="${success}"/></p></c:if>
<p><fmt:message key="label.version"/>: <c:out value="${latestVersion}"/></p>
<form method="post" action="<c:url value="/secured/system"/>">
<input type="hidden" name="request_type" value="form_submit">
<input type="hidden" name="request_action" value="software_update">
<input type="hidden" name="page_url" value="/secured/admin/softwareupdateconfirm.jsp">
<input type="hidden" name="file_name" value="<c:out value="${fileName}"/>">
<input type="submit" name="confirm_update" value="<fmt:message key="label.confirm"/>">
<input type="submit" name="cancel_update" value="<fmt:message key="action.cancel"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
