<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- New or edited tag type (measurementSeriesBean.selectedMdmTagTypeRecord); posted multipart to MeasurementSeriesServlet. --%>
<c:set var="titleKey" value="label.tag.types"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="measurementSeriesBean" class="com.lanletor.web.bean.MeasurementSeriesBean" scope="request"/>
<c:set var="tagType" value="${measurementSeriesBean.selectedMdmTagTypeRecord}"/>
<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/measurementSeries"/>">
<input type="hidden" name="tag_type_id" value="${empty tagType ? -1 : tagType.tagTypeId}">
<label for="tag_type_name"><fmt:message key="label.name"/></label>
<input type="text" id="tag_type_name" name="tag_type_name" value="<c:out value="${tagType.name}"/>">
<label for="tag_type_description"><fmt:message key="label.description"/></label>
<input type="text" id="tag_type_description" name="tag_type_description" value="<c:out value="${tagType.description}"/>">
<label for="tag_type_parent_id"><fmt:message key="label.parent"/></label>
<input type="text" id="tag_type_parent_id" name="tag_type_parent_id" value="-1">
<label for="tag_type_icon"><fmt:message key="label.icon"/></label>
<input type="file" id="tag_type_icon" name="tag_type_icon" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
