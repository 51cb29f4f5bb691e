<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- Network settings; posted to NetworkServlet (jsp_page_name networksettings), which forwards back here with networkSettingsBean, error or success. --%>
<c:set var="titleKey" value="label.network.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="networkSettingsBean" class="com.lanletor.web.bean.NetworkSettingsBean" scope="request"/>

<c:if test="${not empty error}"><p class="error"><c:out value="${error}"/></p></c:if>
<c:if test="${not empty success}"><p class="message"><c:out value="${success}"/></p></c:if>
<form method="post" action="<c:url value="/secured/admin/network"/>">
<input type="hidden" name="jsp_page_name" value="networksettings">
<label class="inline"><input type="radio" name="network_ip_dynamic_static" value="dhcp" ${networkSettingsBean.dynamicAddress ? 'checked' : ''}> DHCP</label>
<label class="inline"><input type="radio" name="network_ip_dynamic_static" value="static" ${networkSettingsBean.dynamicAddress ? '' : 'checked'}> <fmt:message key="label.static.address"/></label>
<c:if test="${not empty networkSettingsBean.lastStaticIpAddress}">
<label class="inline"><input type="radio" name="network_ip_dynamic_static" value="last_static" data-address="<c:out value="${networkSettingsBean.lastStaticIpAddress}"/>"
 data-netmask="<c:out value="${networkSettingsBean.lastStaticNetmask}"/>" data-gateway="<c:out value="${networkSettingsBean.lastStaticGateway}"/>">
 <fmt:message key="label.last.static.address"/> <c:out value="${networkSettingsBean.lastStaticIpAddress}"/></label>
</c:if>
<label for="network_ip_address"><fmt:message key="label.ip.address"/></label>
<input type="text" id="network_ip_address" name="network_ip_address" value="<c:out value="${networkSettingsBean.ipAddress}"/>">
<label for="network_net_mask"><fmt:message key="label.netmask"/></label>
<input type="text" id="network_net_mask" name="network_net_mask" value="<c:out value="${networkSettingsBean.netmask}"/>">
<label for="network_net_gateway"><fmt:message key="label.gateway"/></label>
<input type="text" id="network_net_gateway" name="network_net_gateway" value="<c:out value="${networkSettingsBean.gateway}"/>">
<label class="inline"><input type="checkbox" name="obtain_from_dhcp" value="true" ${networkSettingsBean.dynamicDNSAddress ? 'checked' : ''}> <fmt:message key="label.dns.from.dhcp"/></label><br>
<label for="network_net_dns1"><fmt:message key="label.dns1"/></label>
<input type="text" id="network_net_dns1" name="network_net_dns1" value="<c:out value="${networkSettingsBean.dns1}"/>">
<label for="network_net_dns2"><fmt:message key="label.dns2"/></label>
<input type="text" id="network_net_dns2" name="network_net_dns2" value="<c:out value="${networkSettingsBean.dns2}"/>">
<label for="network_net_search_domains"><fmt:message key="label.search.domains"/></label>
<input type="text" id="network_net_search_domains" name="network_net_search_domains" value="<c:out value="${networkSettingsBean.searchDomain}"/>">
<label for="network_host_name"><fmt:message key="label.hostname"/></label>
<input type="text" id="network_host_name" name="network_host_name" value="<c:out value="${networkSettingsBean.hostname}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
/* The last static address puts its saved address, netmask and gateway in the fields (NetworkServlet saves last_static as static). */
document.querySelectorAll('input[value="last_static"]').forEach(function (radio) {
	radio.addEventListener("change", function () {
		document.getElementById("network_ip_address").value = radio.dataset.address;
		document.getElementById("network_net_mask").value = radio.dataset.netmask;
		document.getElementById("network_net_gateway").value = radio.dataset.gateway;
	});
});
</script>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
