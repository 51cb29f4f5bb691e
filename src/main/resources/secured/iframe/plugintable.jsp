<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Host page of a plugin page in an iframe (ServiceManager plugin_url + parent_page: pageURL, pageHeader). --%>
<c:set var="titleKey" value="label.plugins"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<%@ include file="/WEB-INF/jspf/pluginframe.jspf" %>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
