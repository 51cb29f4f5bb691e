<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Users (UserServlet http_action=list_users); new/edit via new_user_bean / edit_user_bean, delete via DELETE delete_selected_user. --%>
<c:set var="titleKey" value="label.users"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/user?http_action=list_users"/>" data-columns="username,userid" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.username"/></th><th><fmt:message key="label.identification"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/user?http_action=new_user_bean"/>"><fmt:message key="label.add.user"/></a></p>
<form method="get" action="<c:url value="/user"/>">
<input type="hidden" name="http_action" value="edit_user_bean">
<input type="hidden" name="http_forward" value="/secured/admin/useredit.jsp">
<label for="selected_userId"><fmt:message key="label.identification"/></label>
<input type="number" id="selected_userId" name="selected_userId" value="">
<input type="submit" value="<fmt:message key="label.edit"/>">
</form>
<form class="ajax" data-method="delete" method="post" action="<c:url value="/user"/>">
<input type="hidden" name="http_action" value="delete_selected_user">
<label for="userId"><fmt:message key="label.identification"/></label>
<input type="number" id="userId" name="userId" value="">
<label for="user_name"><fmt:message key="label.username"/></label>
<input type="text" id="user_name" name="user_name" value="">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
