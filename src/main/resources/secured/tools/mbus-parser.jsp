<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus telegram parser (ToolsServlet tool=parser). --%>
<c:set var="titleKey" value="label.mbus.parser"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<form method="get" action="<c:url value="/secured/tools"/>">
<input type="hidden" name="tool" value="parser">
<label for="raw_data"><fmt:message key="label.telegram"/></label>
<input type="text" id="raw_data" name="raw_data" value="">
<label for="encryption_key"><fmt:message key="label.key"/></label>
<input type="text" id="encryption_key" name="encryption_key" value="">
<input type="submit" value="<fmt:message key="action.execute"/>">
</form>
<p><a href="<c:url value="/secured/tools/purge-future-values.jsp"/>"><fmt:message key="label.purge.future.values"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
