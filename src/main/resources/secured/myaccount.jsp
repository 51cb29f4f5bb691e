<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Own account: change password (UserServlet change_password), the session's language (SystemSettingsServlet change_language, from the
     database's languages) and own links (edit_user_link_bean, delete_user_link). --%>
<c:set var="titleKey" value="label.my.account"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><fmt:message key="label.username"/>: <c:out value="${sessionScope.user.userName}"/></p>
<form method="post" action="<c:url value="/user"/>">
<input type="hidden" name="http_action" value="change_password">
<label for="current_password"><fmt:message key="label.current.password"/></label>
<input type="password" id="current_password" name="current_password" value="">
<label for="new_password"><fmt:message key="label.new.password"/></label>
<input type="password" id="new_password" name="new_password" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/system"/>">
<input type="hidden" name="request_type" value="ajax_post">
<input type="hidden" name="request_action" value="change_language">
<label for="language"><fmt:message key="label.language"/></label>
<select id="language" name="language">
<c:forEach var="choice" items="<%= com.lanletor.database.table.DatabaseTranslationTable.selectAllLanguages() %>"><option value="<c:out value="${choice.locale}"/>" ${choice.locale == language ? 'selected' : ''}><c:out value="${choice.language}"/></option></c:forEach>
</select>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<h3><fmt:message key="label.links"/></h3>
<table>
<tr><th><fmt:message key="label.name"/></th><th><fmt:message key="label.url"/></th><th></th></tr>
<c:forEach var="link" items="${sessionScope.user.userLinks}">
<tr><td><a href="<c:out value="${link.url}"/>" ${link.newTab == 1 ? 'target="_blank"' : ''}><c:out value="${link.name}"/></a></td><td><c:out value="${link.url}"/></td>
<td><a href="<c:url value="/user?http_action=edit_user_link_bean&user_link=${link.recordId}"/>"><fmt:message key="label.edit"/></a>
 <a href="<c:url value="/user?http_action=delete_user_link&user_link=${link.recordId}"/>"><fmt:message key="action.delete"/></a></td></tr>
</c:forEach>
</table>
<p><a href="<c:url value="/secured/edituserlink.jsp"/>"><fmt:message key="label.add.link"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
