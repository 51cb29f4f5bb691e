<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Tabs of the plugin pages of the session (tabItems: pageName, pageUrl). --%>
<nav class="tabs"><ul>
<c:forEach var="tabItem" items="${sessionScope.tabItems}"><li><a href="<c:url value="${tabItem.pageUrl}"/>"><c:out value="${tabItem.pageName}"/></a></li></c:forEach>
</ul></nav>
