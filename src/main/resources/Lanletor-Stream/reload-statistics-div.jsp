<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Statistics of the stream analyzer (AnalyzerBean.statistics), reloaded into the analyzer page. --%>
<% if (!com.lanletor.plugin.stream.LanletorStreamPlugin.haveLicense()) { response.sendError(402); return; } %>
<jsp:useBean id="analyzerBean" class="com.lanletor.web.bean.AnalyzerBean" scope="page"/>
<pre id="statistics"><c:out value="${analyzerBean.statistics}"/></pre>
