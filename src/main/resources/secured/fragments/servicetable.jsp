<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Dashboard content alone (ServiceManager view=fragment), for the installation panel. --%>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <%@ include file="/common-html-header-definitions.jsp" %>
    </head>
    <body>
        <section class="contentbox">
            <%@ include file="/WEB-INF/jspf/dashboard-content.jspf" %>
        </section>
    </body>
</html>
