<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- Page header included by every full page: logo, signed-in user, the menu of the core pages and the plugin
     menu items of the session (navBar). --%>
<fmt:setLocale value="${sessionScope.language}"/>
<fmt:setBundle basename="i18n.text"/>
<%-- Kept hidden by the style sheet; the table pages pick their full pagination when it is hidden. --%>
<div id="mobile-indicator"></div>
<c:if test="${not hideParentHeader}">
<header id="header">
    <a href="<c:url value="/secured/installationpanel.jsp"/>"><img class="logo" src="<c:url value="/images/logo.png"/>" alt=""></a>
    <span class="user"><c:out value="${sessionScope.user.userName}"/>
        | <a href="<c:url value="/secured/myaccount.jsp"/>"><fmt:message key="label.my.account"/></a>
        | <a href="<c:url value="/login"/>"><fmt:message key="action.logout"/></a></span>
    <nav id="menu">
        <ul>
            <li><a href="<c:url value="/servicemanager?view=fullpage&page=dashboard"/>"><fmt:message key="label.dashboard"/></a></li>
            <li><a href="<c:url value="/secured/mydashboard.jsp"/>"><fmt:message key="dashboard.title"/></a></li>
            <li><a href="<c:url value="/secured/device.jsp"/>"><fmt:message key="label.meters"/></a></li>
            <li><a href="<c:url value="/servicemanager?page=measurementseries"/>"><fmt:message key="label.measurement.series"/></a></li>
            <li><a href="<c:url value="/secured/measurementseriestemplate.jsp"/>"><fmt:message key="label.templates"/></a></li>
            <li><a href="<c:url value="/secured/encryptionkey.jsp"/>"><fmt:message key="label.encryption.keys"/></a></li>
            <li><a href="<c:url value="/secured/log.jsp"/>"><fmt:message key="label.log"/></a></li>
            <li><a href="<c:url value="/secured/sendcommand.jsp"/>"><fmt:message key="label.send.command"/></a></li>
            <li><a href="<c:url value="/secured/tools/mbus-parser.jsp"/>"><fmt:message key="label.tools"/></a></li>
            <li><a href="<c:url value="/secured/about.jsp"/>"><fmt:message key="label.about"/></a></li>
            <c:forEach var="item" items="${sessionScope.navBar}">
                <li><a href="<c:url value="${item.pageUrl}"/>"><c:out value="${item.pageName}"/></a></li>
            </c:forEach>
        </ul>
        <c:if test="${fn:toLowerCase(sessionScope.rightsWeb) == 'admin'}">
        <ul class="admin">
            <li><a href="<c:url value="/servicemanager?page=pushreport"/>"><fmt:message key="label.push.reports"/></a></li>
            <li><a href="<c:url value="/servicemanager?view=fullpage&page=servicesettings"/>"><fmt:message key="label.services"/></a></li>
            <li><a href="<c:url value="/secured/admin/mbussettings.jsp"/>"><fmt:message key="label.mbus.settings"/></a></li>
            <li><a href="<c:url value="/secured/admin/networksettings.jsp"/>"><fmt:message key="label.network.settings"/></a></li>
            <li><a href="<c:url value="/secured/admin/timesettings.jsp"/>"><fmt:message key="label.time.settings"/></a></li>
            <li><a href="<c:url value="/secured/admin/conventions.jsp"/>"><fmt:message key="label.conventions"/></a></li>
            <li><a href="<c:url value="/secured/admin/usersettings.jsp"/>"><fmt:message key="label.users"/></a></li>
            <li><a href="<c:url value="/secured/admin/securitysettings.jsp"/>"><fmt:message key="label.security.settings"/></a></li>
            <li><a href="<c:url value="/secured/admin/backupsettings.jsp"/>"><fmt:message key="label.backup"/></a></li>
            <li><a href="<c:url value="/secured/admin/restart.jsp"/>"><fmt:message key="label.restart"/></a></li>
            <li><a href="<c:url value="/secured/licenses.jsp"/>"><fmt:message key="label.licenses"/></a></li>
        </ul>
        </c:if>
    </nav>
</header>
</c:if>
