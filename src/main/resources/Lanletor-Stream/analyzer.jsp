<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Stream analyzer (AnalyzerBean); posted to StreamServlet jsp_page_name analyzer-settings. Shown only while the plugin is licensed. --%>
<% if (!com.lanletor.plugin.stream.LanletorStreamPlugin.haveLicense()) { response.sendError(402); return; } %>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.analyzer"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
        <%@ include file="/set-transparent-background.jsp" %>
    </head>
    <body>
        <section class="contentbox">
<nav class="tabs"><ul><li><a href="streamsettings.jsp"><fmt:message key="label.settings"/></a></li><li><a href="analyzer.jsp"><fmt:message key="label.analyzer"/></a></li><li><a href="help.jsp"><fmt:message key="label.help"/></a></li><li><a href="eula.jsp"><fmt:message key="label.eula"/></a></li></ul></nav>
<h2><fmt:message key="label.analyzer"/></h2>
<jsp:useBean id="analyzerBean" class="com.lanletor.web.bean.AnalyzerBean" scope="page"/>

<form method="post" action="<c:url value="/Lanletor-Stream/stream"/>">
<input type="hidden" name="jsp_page_name" value="analyzer-settings">
<label class="inline"><input type="checkbox" name="analyzer_enabled" value="true" ${analyzerBean.analyzerEnabled ? 'checked' : ''}> <fmt:message key="label.enabled"/></label><br>
<input type="submit" value="<fmt:message key="action.save"/>">
<button type="submit" name="reset" value="true"><fmt:message key="label.reset"/></button>
<button type="submit" name="export_csv" value="true"><fmt:message key="action.export.table"/></button>
</form>
<%-- the filter box is saved on its own: ticked it sends onlyFiltered=true before the hidden false (the servlet reads the first value), unticked only false --%>
<form method="post" action="<c:url value="/Lanletor-Stream/stream"/>">
<input type="hidden" name="jsp_page_name" value="analyzer-settings">
<label class="inline"><input type="checkbox" name="onlyFiltered" value="true" ${analyzerBean.showOnlyFiltered ? 'checked' : ''}> <fmt:message key="label.only.filtered"/></label>
<input type="hidden" name="onlyFiltered" value="false">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<jsp:include page="/Lanletor-Stream/reload-statistics-div.jsp"/>
        </section>
    </body>
</html>
