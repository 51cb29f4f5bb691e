<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Plugin tabs of one measurement series (tabItems, measurementSerieId). --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<ul><c:forEach var="tabItem" items="${sessionScope.tabItems}"><li><a href="<c:url value="${tabItem.pageUrl}"/>?measurementSerieId=${measurementSerieId}"><c:out value="${tabItem.pageName}"/></a></li></c:forEach></ul>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
