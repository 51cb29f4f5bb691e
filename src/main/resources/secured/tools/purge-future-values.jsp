<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Purge values stamped in the future, then reboot (ToolsServlet ajax purge_future_values). --%>
<c:set var="titleKey" value="label.purge.future.values"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form class="ajax" method="post" action="<c:url value="/secured/tools"/>">
<input type="hidden" name="ajax_action" value="purge_future_values">
<input type="submit" value="<fmt:message key="action.execute"/>">
<pre class="result"></pre>
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
