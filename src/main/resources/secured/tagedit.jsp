<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited tag (measurementSeriesBean.selectedMdmTagRecord); posted to MeasurementSeriesServlet (tag_name form). --%>
<c:set var="titleKey" value="label.tag"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<jsp:include page="/secured/breadcrumb.jsp"/>
<c:set var="tag" value="${measurementSeriesBean.selectedMdmTagRecord}"/>
<form method="post" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="tag_id" value="${empty tag || tag.tagId == 0 ? -1 : tag.tagId}">
<input type="hidden" name="tag_parent_id" value="${empty tag ? -1 : tag.parentId}">
<input type="hidden" name="tag_type_id" value="${tag.tagTypeId}">
<%-- A new tag is saved with its virtual tag (then the page is shown again with both ids), a virtual tag with its id;
     an existing plain tag without it, so that it is updated. --%>
<c:set var="virtualTag" value="${measurementSeriesBean.selectedVirtualMdmTagRecord}"/>
<c:if test="${not empty virtualTag || empty tag || tag.tagId <= 0}">
<input type="hidden" name="virtual_tag_record_id" value="${empty virtualTag ? -1 : virtualTag.virtualTagId}">
</c:if>
<label for="tag_name"><fmt:message key="label.name"/></label>
<input type="text" id="tag_name" name="tag_name" value="<c:out value="${tag.name}"/>">
<label for="tag_description"><fmt:message key="label.description"/></label>
<input type="text" id="tag_description" name="tag_description" value="<c:out value="${tag.description}"/>">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<script>
/* A tag's name is unique under its parent, so the servlet's validation must find it unused. */
document.querySelector("form").addEventListener("submit", function (event) {
	var form = this, name = document.getElementById("tag_name");
	event.preventDefault();
	fetch("<c:url value="/secured/measurementSeries"/>?request_type=ajax_get&request_action=validation&field_name=tag_name&tag_id="
		+ encodeURIComponent(form.tag_id.value) + "&tag_parent_id=" + encodeURIComponent(form.tag_parent_id.value) + "&tag_name=" + encodeURIComponent(name.value))
		.then(function (response) { return response.text(); })
		.then(function (unused) {
			if (unused.trim() === "true") { form.submit(); return; }
			name.setCustomValidity("<fmt:message key="message.name.must.be.unique"/>");
			name.reportValidity();
		});
});
document.getElementById("tag_name").addEventListener("input", function () { this.setCustomValidity(""); });
</script>
<p><a href="<c:url value="/secured/measurementSeries?request_type=http_forward&request_action=tag_groups&page_url=/secured/tagmeasurementseries.jsp&tag_id=${tag.tagId}"/>"><fmt:message key="label.tag.members"/></a></p>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
