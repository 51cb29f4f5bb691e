<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Timeout field of the e-mail settings form. --%>
<jsp:useBean id="emailServerSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page"/>
<label for="timeout"><fmt:message key="label.timeout"/></label>
<input type="number" id="timeout" name="timeout" value="<c:out value="${emailServerSettings.timeout}"/>">
