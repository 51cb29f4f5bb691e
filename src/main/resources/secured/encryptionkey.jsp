<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus encryption keys (EncryptionKeyServlet page_name=encryptionkey); edit via selected_encryptionkey, delete as ajax. --%>
<c:set var="titleKey" value="label.encryption.keys"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<table class="data" data-url="<c:url value="/secured/encryption?page_name=encryptionkey"/>" data-empty="<fmt:message key="label.no.data"/>">
<thead><tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.manufacturer"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.version"/></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.key"/></th></tr></thead><tbody></tbody>
</table>

<p><a href="<c:url value="/secured/encryptionkeyedit.jsp"/>"><fmt:message key="label.add.new.key"/></a> | <a href="<c:url value="/secured/encryptionkeyimport.jsp"/>"><fmt:message key="label.import"/></a>
 | <a href="<c:url value="/secured/data/encryptionkey.csv?export_table=encryptionkey"/>"><fmt:message key="action.export.table"/></a></p>
<form method="get" action="<c:url value="/secured/encryption"/>">
<label for="selected_encryptionkey"><fmt:message key="label.identification"/></label>
<input type="number" id="selected_encryptionkey" name="selected_encryptionkey" value="">
<input type="submit" value="<fmt:message key="label.edit"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/encryption"/>">
<input type="hidden" name="ajax_action" value="delete_selected_key">
<label for="delete_encryption_key"><fmt:message key="label.identification"/></label>
<input type="number" id="delete_encryption_key" name="delete_encryption_key" value="">
<input type="submit" value="<fmt:message key="action.delete"/>">
</form>
<form class="ajax" method="post" action="<c:url value="/secured/encryption"/>">
<input type="hidden" name="ajax_action" value="delete_all_keys">
<input type="submit" value="<fmt:message key="action.delete.all"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
