<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Download of value reports 1-5 (Report1Servlet download_report). --%>
<c:set var="titleKey" value="label.download.reports"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:if test="${not empty downloadError}"><p class="error"><c:out value="${downloadError}"/></p></c:if>
<ul>
<c:forEach var="n" begin="1" end="5"><li><form method="post" action="<c:url value="/report1"/>"><input type="hidden" name="report_page_id" value="${n}"><input type="hidden" name="download_report" value="${n}"><input type="hidden" name="test_report" value="true"><input type="submit" value="<fmt:message key="label.report"/> ${n}"></form></li></c:forEach>
</ul>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
