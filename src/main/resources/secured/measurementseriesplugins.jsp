<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Plugin tab of the measurement series: the tab items of the session (tabItems) and, as iframe host (ServiceManager
     plugin_url + parent_page), the plugin page pageURL under pageHeader. --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<ul><c:forEach var="tabItem" items="${sessionScope.tabItems}"><li><a href="<c:url value="${tabItem.pageUrl}"/>"><c:out value="${tabItem.pageName}"/></a></li></c:forEach></ul>
<%@ include file="/WEB-INF/jspf/pluginframe.jspf" %>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
