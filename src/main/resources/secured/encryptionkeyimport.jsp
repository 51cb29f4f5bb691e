<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Encryption key import list (EncryptionKeyServlet page_name=encryptionkey_import); applied with jsp_page_name encryptionkeyimport. --%>
<c:set var="titleKey" value="label.import"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/encryption?page_name=encryptionkey_import"/>" data-columns="address,key,manufacturer,type,version" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.address"/></th><th><fmt:message key="label.key"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th></tr></thead><tbody></tbody>
</table>

<form method="post" action="<c:url value="/secured/encryption"/>">
<input type="hidden" name="jsp_page_name" value="encryptionkeyimport">
<label for="keyIds"><fmt:message key="label.identification"/></label>
<input type="text" id="keyIds" name="keyIds" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
