<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Landing page after login: the gateway's status and the dashboard; as iframe host (ServiceManager with
     parent_page) it shows the plugin page pageURL under pageHeader instead. --%>
<c:set var="titleKey" value="label.installation.panel"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<c:choose>
    <c:when test="${not empty pageURL}">
        <%@ include file="/WEB-INF/jspf/pluginframe.jspf" %>
    </c:when>
    <c:otherwise>
        <jsp:useBean id="systemStatusBean" class="com.lanletor.web.bean.SystemStatusBean" scope="page"/>
        <table>
            <tr><th><fmt:message key="label.hostname"/></th><td><c:out value="${systemStatusBean.hostName}"/></td></tr>
            <tr><th><fmt:message key="label.serial.number"/></th><td><c:out value="${systemStatusBean.serialNumber}"/></td></tr>
            <tr><th><fmt:message key="label.software.version"/></th><td><c:out value="${systemStatusBean.softwareVersion}"/></td></tr>
            <tr><th><fmt:message key="label.ip.address"/></th><td><c:out value="${systemStatusBean.serverIP}"/></td></tr>
            <tr><th><fmt:message key="label.mac.address"/></th><td><c:out value="${systemStatusBean.macAddress}"/></td></tr>
            <tr><th><fmt:message key="label.system.boot.time"/></th><td><c:out value="${systemStatusBean.systemBootTime}"/></td></tr>
        </table>
        <h3><fmt:message key="label.dashboard"/></h3>
        <iframe class="panel" src="<c:url value="/servicemanager?page=dashboard&view=fragment"/>"></iframe>
    </c:otherwise>
</c:choose>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
