<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- JSON-RPC settings: authentication mode (JsonRpcBean); saved by JsonRPCServlet service_authentication. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.jsonrpc.LanletorJSONRPC.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.settings"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="settings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="eula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.settings"/></h2>
<jsp:useBean id="jsonRpcBean" class="com.lanletor.web.bean.JsonRpcBean" scope="page"/>

<form method="get" action="<c:url value="/Lanletor-JSON-RPC/PDB"/>">
<label for="service_authentication"><fmt:message key="label.authentication.mode"/></label>
<select id="service_authentication" name="service_authentication">
<option value="none" ${jsonRpcBean.authMode == 'basic' ? '' : 'selected'}>none</option>
<option value="basic" ${jsonRpcBean.authMode == 'basic' ? 'selected' : ''}>basic</option>
</select>
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
        </section>
    </body>
</html>
