<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%-- Menu of the tag types that can be created at the current level: the session list tagMenuItem (BreadcrumbPart);
     each entry opens a new tag of that type under the current parent (parentId). --%>
<fmt:setLocale value="${sessionScope.language}"/>
<fmt:setBundle basename="i18n.text"/>
<c:set var="parentTagId" value="${empty sessionScope.parentId ? -1 : sessionScope.parentId}"/>
<ul class="tagmenu">
    <li><a href="<c:url value="/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_new&page_url=/secured/measurementseriesedit.jsp"/>"><fmt:message key="label.new.measurement.serie"/></a></li>
    <c:forEach var="item" items="${sessionScope.tagMenuItem}">
        <li>
            <a href="<c:url value="/secured/measurementSeries?request_type=http_forward&request_action=tag_new&page_url=/secured/tagedit.jsp&tag_type_id=${item.tagTypeId}&tag_parent_id=${parentTagId}"/>">
                <c:if test="${not empty item.extra}"><img class="icon" src="data:image/png;base64,${item.extra}" alt=""></c:if>
                <fmt:message key="label.new"/> <c:out value="${item.name}"/>
            </a>
        </li>
    </c:forEach>
</ul>
