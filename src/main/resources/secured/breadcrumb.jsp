<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- Tag path above the measurement series pages: the session list breadCrumb (BreadcrumbPart), root first. --%>
<ul class="breadcrumb">
    <c:forEach var="part" items="${sessionScope.breadCrumb}" varStatus="loop">
        <li>
            <c:if test="${not empty part.extra}"><img class="icon" src="data:image/png;base64,${part.extra}" alt=""></c:if>
            <c:choose>
                <c:when test="${loop.first}"><a href="<c:url value="/servicemanager?page=measurementseries"/>"><c:out value="${part.name}"/></a></c:when>
                <c:otherwise><c:out value="${part.name}"/></c:otherwise>
            </c:choose>
        </li>
    </c:forEach>
</ul>
