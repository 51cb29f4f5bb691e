<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Welcome page: the login form (posted to LoginServlet at /login), or, while the only user is admin without a
     password, the form that sets the admin password (posted to UserServlet at /user). --%>
<c:set var="language" value="${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}" scope="session"/>
<fmt:setLocale value="${language}"/>
<fmt:setBundle basename="i18n.text"/>
<c:set var="firstTime" value="<%= com.lanletor.web.bean.UserBean.isFirstTime() %>"/>
<!DOCTYPE html>
<html lang="${language}">
    <head>
        <title><fmt:message key="label.login"/></title>
        <%@ include file="/common-html-header-definitions.jsp" %>
    </head>
    <body>
        <header id="header">
            <img class="logo" src="<c:url value="/images/logo.png"/>" alt="">
        </header>
        <section id="main">
            <div class="row">
                <section class="contentbox login">
                    <c:if test="${not empty message}">
                        <p class="error"><c:out value="${message}"/></p>
                    </c:if>
                    <c:choose>
                        <c:when test="${firstTime}">
                            <h2><fmt:message key="label.set.admin.password"/></h2>
                            <form method="post" action="<c:url value="/user"/>">
                                <input type="hidden" name="http_action" value="set_admin_password">
                                <label for="user_password"><fmt:message key="label.password"/></label>
                                <input type="password" id="user_password" name="user_password" autofocus>
                                <label for="password_confirm"><fmt:message key="label.password.confirm"/></label>
                                <input type="password" id="password_confirm" name="password_confirm">
                                <input type="submit" value="<fmt:message key="action.save"/>">
                            </form>
                        </c:when>
                        <c:otherwise>
                            <h2><fmt:message key="label.login"/></h2>
                            <form method="post" action="<c:url value="/login"/>">
                                <label for="userName"><fmt:message key="label.username"/></label>
                                <input type="text" id="userName" name="userName" autofocus>
                                <label for="password"><fmt:message key="label.password"/></label>
                                <input type="password" id="password" name="password">
                                <input type="submit" value="<fmt:message key="action.login"/>">
                            </form>
                        </c:otherwise>
                    </c:choose>
                </section>
            </div>
        </section>
    </body>
</html>
