<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- HTTP connection fields of the HTTP settings form. --%>
<jsp:useBean id="httpServerSettings" class="com.lanletor.web.bean.report.HttpSettings" scope="page"/>
<label for="timeout"><fmt:message key="label.timeout"/></label>
<input type="number" id="timeout" name="timeout" value="<c:out value="${httpServerSettings.timeout}"/>">
<label class="inline"><input type="checkbox" name="response_timeout_enabled" value="true" ${httpServerSettings.responseTimeoutEnabled ? 'checked' : ''}> <fmt:message key="label.response.timeout"/></label><br>
<label class="inline"><input type="checkbox" name="chunked_transfer_enabled" value="true" ${httpServerSettings.chunkedTransferEnabled ? 'checked' : ''}> <fmt:message key="label.chunked.transfer"/></label><br>
<label for="chunked_transfer_length"><fmt:message key="label.length"/></label>
<input type="number" id="chunked_transfer_length" name="chunked_transfer_length" value="<c:out value="${httpServerSettings.chunkedTransferLength}"/>">
