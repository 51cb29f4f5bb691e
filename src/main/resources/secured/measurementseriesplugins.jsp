<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Plugin tab of the measurement series: the tab items of the session (tabItems) and, as iframe host (ServiceManager
     plugin_url + parent_page), the plugin page pageURL under pageHeader. --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<ul><c:forEach var="tabItem" items="${sessionScope.tabItems}"><li><a href="<c:url value="${tabItem.pageUrl}"/>"><c:out value="${tabItem.pageName}"/></a></li></c:forEach></ul>
<h3><c:out value="${pageHeader}"/></h3>
<iframe class="panel" src="<c:out value="${pageURL}"/>"></iframe>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
