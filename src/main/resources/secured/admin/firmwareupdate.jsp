<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Software update upload; posted multipart to FileUploadServlet (common_common_new_update). --%>
<c:set var="titleKey" value="label.firmware.update"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="systemStatusBean" class="com.lanletor.web.bean.SystemStatusBean" scope="request"/>

<c:if test="${not empty error}"><p class="error"><c:out value="${error}"/></p></c:if>
<p><fmt:message key="label.software.version"/>: <c:out value="${systemStatusBean.softwareVersion}"/></p>
<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/admin/upload"/>">
<label for="common_common_new_update"><fmt:message key="label.file"/></label>
<input type="file" id="common_common_new_update" name="common_common_new_update" value="">
<label class="inline"><input type="checkbox" name="reboot_after_upload" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.reboot.after.upload"/></label><br>
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
