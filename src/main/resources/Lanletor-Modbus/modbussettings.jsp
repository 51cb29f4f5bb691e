<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Modbus slave settings (ModbusBean); posted to ModbusMapTableServlet jsp_page_name modbussettings. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.modbus.LanletorModbus.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.modbus.settings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="modbussettings.jsp"><fmt:message key="label.modbus.settings"/></a></li><li><a href="modbusmapping.jsp"><fmt:message key="label.mappings"/></a></li><li><a href="modbuseula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.modbus.settings"/></h2>
<jsp:useBean id="modbusBean" class="com.lanletor.web.bean.ModbusBean" scope="page"/>

<form method="post" action="<c:url value="/Lanletor-Modbus/modbusMapTable"/>">
<input type="hidden" name="jsp_page_name" value="modbussettings">
<label class="inline"><input type="checkbox" name="modbus_enable" value="yes" ${modbusBean.enabled ? 'checked' : ''}> <fmt:message key="label.enable"/></label><br>
<label for="modbus_port"><fmt:message key="label.tcp.port"/></label>
<input type="number" id="modbus_port" name="modbus_port" value="<c:out value="${modbusBean.port}"/>">
<label for="modbus_max_sockets"><fmt:message key="label.max.sockets"/></label>
<input type="number" id="modbus_max_sockets" name="modbus_max_sockets" value="<c:out value="${modbusBean.maxSockets}"/>">
<label for="modbus_address"><fmt:message key="label.modbus.address"/></label>
<input type="number" id="modbus_address" name="modbus_address" value="<c:out value="${modbusBean.slaveId}"/>">
<label class="inline"><input type="checkbox" name="modbus_response_on_invalid_address" value="yes" ${modbusBean.modbusResponseOnInvalidAddress ? 'checked' : ''}> <fmt:message key="label.response.on.invalid.address"/></label><br>
<label for="default_datatype"><fmt:message key="label.modbus.datatype"/></label>
<input type="text" id="default_datatype" name="default_datatype" value="<c:out value="${modbusBean.defaultDataType}"/>">
<label for="default_constant"><fmt:message key="label.constant"/></label>
<input type="text" id="default_constant" name="default_constant" value="<c:out value="${modbusBean.defaultConstant}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
        </section>
    </body>
</html>
