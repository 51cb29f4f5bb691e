<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Help of the REST API: its base path and description. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.rest.RestPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.help"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="index.jsp"><fmt:message key="label.overview"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="eula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.help"/></h2>
<p><fmt:message key="message.rest.description"/></p>
<p><code>/Lanletor-Rest/rest/</code></p>
        </section>
    </body>
</html>
