<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited meter (deviceTableBean.selectedDeviceRecord); posted to DeviceTableServlet (position form). --%>
<c:set var="titleKey" value="label.edit.meter"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>
<c:set var="device" value="${deviceTableBean.selectedDeviceRecord}"/>
<form method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="device_record_id" value="${empty device ? -1 : device.recordId}">
<label for="position"><fmt:message key="label.position"/></label>
<input type="text" id="position" name="position" value="<c:out value="${device.position}"/>">
<label for="status"><fmt:message key="label.status"/></label>
<input type="text" id="status" name="status" value="<c:out value="${empty device ? 'active' : device.status}"/>">
<label for="comchannel"><fmt:message key="label.communication.channel"/></label>
<input type="text" id="comchannel" name="comchannel" value="<c:out value="${empty device.serialPort ? 'TCP/IP' : device.serialPort}"/>">
<label for="communication_channel"><fmt:message key="label.tcp.address"/></label>
<input type="text" id="communication_channel" name="communication_channel" value="<c:out value="${empty device.ipAddress ? '' : 'socket://'}${device.ipAddress}${empty device.ipAddress ? '' : ':'}${empty device.ipAddress ? '' : device.port}"/>">
<label for="custom_serialport"><fmt:message key="label.serial.port"/></label>
<input type="text" id="custom_serialport" name="custom_serialport" value="<c:out value="${device.serialPort}"/>">
<label for="addressingmode"><fmt:message key="label.addressing.mode"/></label>
<input type="text" id="addressingmode" name="addressingmode" value="<c:out value="${empty device ? 'secondary' : device.addressingMode}"/>">
<label for="fabrication_number"><fmt:message key="label.fabrication.number"/></label>
<input type="text" id="fabrication_number" name="fabrication_number" value="<c:out value="${device.fabricationNumber}"/>">
<label for="secondaryaddress"><fmt:message key="label.secondary.address"/></label>
<input type="text" id="secondaryaddress" name="secondaryaddress" value="<c:out value="${empty device ? 0 : device.secondaryAddress}"/>">
<label for="primaryaddress"><fmt:message key="label.primary.address"/></label>
<input type="text" id="primaryaddress" name="primaryaddress" value="<c:out value="${empty device ? 0 : device.primaryAddress}"/>">
<label for="baudrate"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="baudrate" name="baudrate" value="<c:out value="${empty device ? 2400 : device.baudrate}"/>">
<label for="fcbmode"><fmt:message key="label.fcb.mode"/></label>
<input type="text" id="fcbmode" name="fcbmode" value="<c:out value="${device.fcbMode}"/>">
<label for="telegramcount"><fmt:message key="label.telegram.count"/></label>
<input type="text" id="telegramcount" name="telegramcount" value="<c:out value="${device.telegramCount}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<c:if test="${device.recordId > 0}">
<form class="ajax" method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="deleteDevice" value="${device.recordId}">
<label class="inline"><input type="checkbox" name="delete_measurement_series" value="true"> <fmt:message key="label.delete.meter.series"/></label><br>
<button type="submit" name="ajax_action" value="delete_selected_device"><fmt:message key="action.delete"/></button>
</form>
</c:if>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
