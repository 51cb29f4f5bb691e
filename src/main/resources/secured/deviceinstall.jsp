<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Install status of the meter search (DeviceTableServlet ajax_get install_status / meters_status); the commissioning
     report of the installed meters (DataServlet commissioning_report) as a zip download. --%>
<c:set var="titleKey" value="label.install"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><a href="<c:url value="/secured/data/commissioningReport.zip?commissioning_report=true"/>"><fmt:message key="label.commissioning.report"/></a></p>
<pre class="json" data-url="<c:url value="/secured/deviceTable?ajax_get=install_status"/>"></pre>
<pre class="json" data-url="<c:url value="/secured/deviceTable?ajax_get=meters_status"/>"></pre>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
