<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Sender field of the e-mail settings form. --%>
<jsp:useBean id="emailServerSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page"/>
<label for="from"><fmt:message key="label.email.from"/></label>
<input type="text" id="from" name="from" value="<c:out value="${emailServerSettings.from}"/>">
