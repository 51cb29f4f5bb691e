<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- End user licence agreement text (CommonSettingsServlet license_name). --%>
<c:set var="titleKey" value="label.eula"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<pre class="json" data-url="<c:url value="/common?license_name=${empty param.license_name ? 'eula' : param.license_name}"/>"></pre>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
