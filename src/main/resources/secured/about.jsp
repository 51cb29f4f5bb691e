<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- About the gateway (SystemStatusBean). --%>
<c:set var="titleKey" value="label.about"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="systemStatusBean" class="com.lanletor.web.bean.SystemStatusBean" scope="request"/>

<img src="<c:url value="${systemStatusBean.CME3100ImageVersion}"/>" alt="">
<table>
<tr><th><fmt:message key="label.hostname"/></th><td><c:out value="${systemStatusBean.hostName}"/></td></tr>
<tr><th><fmt:message key="label.product.number"/></th><td><c:out value="${systemStatusBean.productNumber}"/></td></tr>
<tr><th><fmt:message key="label.serial.number"/></th><td><c:out value="${systemStatusBean.serialNumber}"/></td></tr>
<tr><th><fmt:message key="label.software.version"/></th><td><c:out value="${systemStatusBean.softwareVersion}"/></td></tr>
<tr><th><fmt:message key="label.hardware.version"/></th><td><c:out value="${systemStatusBean.hardwareVersion}"/></td></tr>
<tr><th><fmt:message key="label.ip.address"/></th><td><c:out value="${systemStatusBean.serverIP}"/></td></tr>
<tr><th><fmt:message key="label.mac.address"/></th><td><c:out value="${systemStatusBean.macAddress}"/></td></tr>
<tr><th><fmt:message key="label.system.boot.time"/></th><td><c:out value="${systemStatusBean.systemBootTime}"/></td></tr>
<tr><th><fmt:message key="label.free.disk.space"/></th><td>${systemStatusBean.freeDiskSpace}</td></tr>
</table>
<p><a href="<c:url value="/secured/eula.jsp"/>"><fmt:message key="label.eula"/></a> | <a href="<c:url value="/secured/diagnosticsdownload"/>"><fmt:message key="label.diagnostics"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
