<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Help of the stream plugin. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.stream.LanletorStreamPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.help"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="streamsettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="analyzer.jsp"><fmt:message key="label.analyzer"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="eula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.help"/></h2>
<p><fmt:message key="message.stream.description"/></p>
        </section>
    </body>
</html>
