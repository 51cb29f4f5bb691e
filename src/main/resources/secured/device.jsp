<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Installed meters (DeviceTableServlet page_name=device); install, status, delete and read as its ajax actions. --%>
<c:set var="titleKey" value="label.meters"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<p><a href="<c:url value="/secured/deviceedit.jsp"/>"><fmt:message key="label.add.meter"/></a>
 | <a href="<c:url value="/secured/devicesearch.jsp"/>"><fmt:message key="label.search"/></a>
 | <a href="<c:url value="/secured/deviceimport.jsp"/>"><fmt:message key="label.import"/></a>
 | <a href="<c:url value="/secured/data/device.csv?export_table=device"/>"><fmt:message key="action.export.table"/></a></p>
<table class="data" data-url="<c:url value="/secured/deviceTable?page_name=device&show_passive_devices=${param.show_passive_devices == 'true'}"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.position"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th><th><fmt:message key="label.status"/></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.readings"/></th></tr></thead><tbody></tbody>
</table>

<form method="get" action="<c:url value="/secured/deviceTable"/>">
<label for="device_identification"><fmt:message key="label.secondary.address"/></label>
<input type="number" id="device_identification" name="device_identification" value="">
<button type="submit" name="forward_page" value="/secured/deviceedit.jsp"><fmt:message key="label.edit"/></button>
<button type="submit" name="forward_page" value="/secured/deviceoverview.jsp"><fmt:message key="label.overview"/></button>
<button type="submit" name="forward_page" value="/secured/devicevalues.jsp"><fmt:message key="label.readings"/></button>
<button type="submit" name="forward_page" value="/secured/devicelog.jsp"><fmt:message key="label.log"/></button>
<button type="submit" name="forward_page" value="/secured/devicemeasurementseries.jsp"><fmt:message key="label.measurement.series"/></button>
</form>
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="ajax_action" value="delete_all_devices">
<label class="inline"><input type="checkbox" name="delete_measurement_series" value="true" ${false ? 'checked' : ''}> <fmt:message key="action.delete.all.series"/></label><br>
<input type="submit" value="<fmt:message key="action.delete.all"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
