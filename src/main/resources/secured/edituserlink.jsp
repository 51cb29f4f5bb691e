<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited own link (userBean.selectedUserLink); posted to UserServlet http_action=edit_user_link. --%>
<c:set var="titleKey" value="label.edit.link"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="post" action="<c:url value="/user"/>">
<input type="hidden" name="http_action" value="edit_user_link">
<input type="hidden" name="userlink_recordId" value="${empty userBean.selectedUserLink ? -1 : userBean.selectedUserLink.recordId}">
<label for="name"><fmt:message key="label.name"/></label>
<input type="text" id="name" name="name" value="<c:out value="${userBean.selectedUserLink.name}"/>">
<label for="url"><fmt:message key="label.url"/></label>
<input type="text" id="url" name="url" value="<c:out value="${userBean.selectedUserLink.url}"/>">
<label class="inline"><input type="checkbox" name="new_tab" value="1" ${userBean.selectedUserLink.newTab == 1 ? 'checked' : ''}> <fmt:message key="label.new.tab"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
