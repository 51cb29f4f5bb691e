<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Recipient fields of the e-mail settings form. --%>
<jsp:useBean id="emailServerSettings" class="com.lanletor.web.bean.report.EmailSettings" scope="page"/>
<label for="to"><fmt:message key="label.email.to"/></label>
<input type="text" id="to" name="to" value="<c:out value="${emailServerSettings.to}"/>">
<label for="cc"><fmt:message key="label.email.cc"/></label>
<input type="text" id="cc" name="cc" value="<c:out value="${emailServerSettings.cc}"/>">
<label for="bcc"><fmt:message key="label.email.bcc"/></label>
<input type="text" id="bcc" name="bcc" value="<c:out value="${emailServerSettings.bcc}"/>">
