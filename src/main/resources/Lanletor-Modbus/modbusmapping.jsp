<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Modbus register map (ModbusMapTableServlet ajax_get get_modbus_mappings); CSV import/export, (de)activate filtered. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.modbus.LanletorModbus.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.mappings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="modbussettings.jsp"><fmt:message key="label.modbus.settings"/></a></li><li><a href="modbusmapping.jsp"><fmt:message key="label.mappings"/></a></li><li><a href="modbuseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.mappings"/></h2>
<table class="data" data-url="<c:url value="/Lanletor-Modbus/modbusMapTable?ajax_get=get_modbus_mappings"/>" data-columns="identification,name,register,dataType,constant,enabled" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.measurement.series"/></th><th><fmt:message key="label.holding.register"/></th><th><fmt:message key="label.modbus.datatype"/></th><th><fmt:message key="label.constant"/></th><th><fmt:message key="label.enabled"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/Lanletor-Modbus/data/modbusmap.csv?export_table=modbusMap"/>"><fmt:message key="action.export.table"/></a></p>
<form class="ajax" method="post" enctype="multipart/form-data" action="<c:url value="/Lanletor-Modbus/modbusMapTable?import_mappings=true"/>">
<label for="import_mappings"><fmt:message key="label.file"/></label>
<input type="file" id="import_mappings" name="import_mappings" value="">
<input type="submit" value="<fmt:message key="action.upload"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/Lanletor-Modbus/modbusMapTable"/>">
<input type="hidden" name="activate_filtered_mappings" value="true">
<label for="ids"><fmt:message key="label.identification"/></label>
<input type="text" id="ids" name="ids" value="">
<input type="submit" value="<fmt:message key="label.enable"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/Lanletor-Modbus/modbusMapTable"/>">
<input type="hidden" name="deactivate_filtered_mappings" value="true">
<label for="ids_off"><fmt:message key="label.identification"/></label>
<input type="text" id="ids_off" name="ids" value="">
<input type="submit" value="<fmt:message key="label.disable"/>">
</form>
        </section>
    </body>
</html>
