<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Plugin tabs of one measurement series (tabItems, measurementSerieId) and, as iframe host (ServiceManager plugin_url +
     parent_page), the plugin page pageURL under pageHeader. A tab opens its page here as the series' tag page does. --%>
<c:set var="titleKey" value="label.measurement.series"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<input type="hidden" id="measurement_serie_id" value="${measurementSerieId}">
<ul><c:forEach var="tabItem" items="${sessionScope.tabItems}"><li><a href="#" onclick='redirectWithParams("${tabItem.pageUrl}", ${tabItem.urlParamsJSON}, "/secured/measurementserieseditplugins.jsp", "<c:out value="${tabItem.pageName}"/>"); return false;'><c:out value="${tabItem.pageName}"/></a></li></c:forEach></ul>
<%@ include file="/WEB-INF/jspf/pluginframe.jspf" %>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
