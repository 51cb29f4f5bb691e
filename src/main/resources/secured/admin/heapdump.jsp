<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Heap dump file (HeapDumpServlet: table ajax_get, download, POST deletes). --%>
<c:set var="titleKey" value="label.heap.dump"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/heapdump?request_type=ajax_get"/>" data-columns="name" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.name"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/secured/heapdump?request_type=download"/>"><fmt:message key="label.download"/></a></p>
<form class="ajax" method="post" action="<c:url value="/secured/heapdump"/>"><input type="submit" value="<fmt:message key="action.delete"/>"></form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
