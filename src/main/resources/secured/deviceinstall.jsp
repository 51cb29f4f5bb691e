<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Install status of the meter search (DeviceTableServlet ajax_get install_status / meters_status). --%>
<c:set var="titleKey" value="label.install"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<pre class="json" data-url="<c:url value="/secured/deviceTable?ajax_get=install_status"/>"></pre>
<pre class="json" data-url="<c:url value="/secured/deviceTable?ajax_get=meters_status"/>"></pre>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
