<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- M-Bus channels of the gateway (CommonSettingsBean.deviceChannels) as a list. --%>
<jsp:useBean id="commonSettingsBean" class="com.lanletor.web.bean.CommonSettingsBean" scope="page"/>

<table>
<tr><th><fmt:message key="label.identification"/></th><th><fmt:message key="label.type"/></th><th><fmt:message key="label.address"/></th><th><fmt:message key="label.port"/></th></tr>
<c:forEach var="channel" items="${commonSettingsBean.deviceChannels}"><tr><td>${channel.id}</td><td><c:out value="${channel.type}"/></td><td><c:out value="${channel.address}"/></td><td>${channel.port}</td></tr></c:forEach>
</table>
