<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Dashboard (ServiceManager page=dashboard view=fullpage): meters, readout and reports of dashboardBean, the plugin
     services of pluginServices. --%>
<c:set var="titleKey" value="label.dashboard"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<%@ include file="/WEB-INF/jspf/dashboard-content.jspf" %>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
