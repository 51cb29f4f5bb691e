<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited user (userBean.selectedUser from UserServlet); posted to UserServlet http_action=edit_user. --%>
<c:set var="titleKey" value="label.edit.user"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="post" action="<c:url value="/user"/>">
<input type="hidden" name="http_action" value="edit_user">
<input type="hidden" name="user_id" value="${userBean.selectedUser.userId}">
<label for="user_name"><fmt:message key="label.username"/></label>
<input type="text" id="user_name" name="user_name" value="<c:out value="${userBean.selectedUser.userName}"/>">
<label for="user_password"><fmt:message key="label.password"/></label>
<input type="password" id="user_password" name="user_password" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
