<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Meter search (install command); posted to DeviceTableServlet page_name devicesearch.jsp. Progress: ajax_get install_message. --%>
<c:set var="titleKey" value="label.search"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="deviceTableBean" class="com.lanletor.web.bean.DeviceTableBean" scope="request"/>

<form method="post" action="<c:url value="/secured/deviceTable"/>">
<input type="hidden" name="page_name" value="devicesearch.jsp">
<label for="addressing_mode"><fmt:message key="label.addressing.mode"/></label>
<input type="text" id="addressing_mode" name="addressing_mode" value="secondary">
<label for="search_device_baud"><fmt:message key="label.local.baudrate"/></label>
<input type="text" id="search_device_baud" name="search_device_baud" value="<c:out value="${deviceTableBean.searchBaud}"/>">
<label for="search_device_numbers"><fmt:message key="label.search.numbers"/></label>
<input type="text" id="search_device_numbers" name="search_device_numbers" value="">
<label class="inline"><input type="checkbox" name="search_device_clean" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.search.clean"/></label><br>
<label class="inline"><input type="checkbox" name="advanced_search" value="true" ${false ? 'checked' : ''}> <fmt:message key="label.show.advanced.settings"/></label><br>
<input type="submit" value="<fmt:message key="label.search"/>">
</form>
<pre class="json" data-url="<c:url value="/secured/deviceTable?ajax_get=install_message"/>"></pre>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
