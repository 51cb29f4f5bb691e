<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- MQTT broker (mqtt.cfg); posted multipart to MQTTSettingsServlet (jsp_page_name mqtt-settings). --%>
<c:set var="titleKey" value="label.mqtt.settings"/>
<%@ include file="/WEB-INF/jspf/begin.jspf" %>
<jsp:useBean id="mqttReportSettingsBean" class="com.lanletor.web.bean.MQTTReportSettingsBean" scope="page"/>

<form method="post" enctype="multipart/form-data" action="<c:url value="/secured/mqtt"/>">
<input type="hidden" name="jsp_page_name" value="mqtt-settings">
<label for="mqtt_broker_url"><fmt:message key="label.mqtt.broker"/></label>
<input type="text" id="mqtt_broker_url" name="mqtt_broker_url" value="<c:out value="${mqttReportSettingsBean.brokerUrl}"/>">
<label for="mqtt_port"><fmt:message key="label.port"/></label>
<input type="number" id="mqtt_port" name="mqtt_port" value="<c:out value="${mqttReportSettingsBean.port}"/>">
<label class="inline"><input type="checkbox" name="mqtt_clean_session" value="true" ${mqttReportSettingsBean.cleanSession ? 'checked' : ''}> <fmt:message key="label.mqtt.clean.session"/></label><br>
<label for="mqtt_client"><fmt:message key="label.mqtt.client"/></label>
<input type="text" id="mqtt_client" name="mqtt_client" value="<c:out value="${mqttReportSettingsBean.client}"/>">
<label for="mqtt_qos"><fmt:message key="label.mqtt.qos"/></label>
<input type="number" id="mqtt_qos" name="mqtt_qos" value="<c:out value="${mqttReportSettingsBean.qos}"/>">
<label for="mqtt_topic"><fmt:message key="label.mqtt.topic"/></label>
<input type="text" id="mqtt_topic" name="mqtt_topic" value="<c:out value="${mqttReportSettingsBean.topic}"/>">
<label for="mqtt_timeout"><fmt:message key="label.timeout"/></label>
<input type="number" id="mqtt_timeout" name="mqtt_timeout" value="<c:out value="${mqttReportSettingsBean.timeout}"/>">
<label for="mqtt_username"><fmt:message key="label.username"/></label>
<input type="text" id="mqtt_username" name="mqtt_username" value="<c:out value="${mqttReportSettingsBean.username}"/>">
<label for="mqtt_password"><fmt:message key="label.password"/></label>
<input type="password" id="mqtt_password" name="mqtt_password" value="">
<label for="mqtt_jks"><fmt:message key="label.ssl.truststore"/></label>
<input type="file" id="mqtt_jks" name="mqtt_jks" value="">
<label for="mqtt_jks_password"><fmt:message key="label.ssl.clientcert.truststorepassword"/></label>
<input type="password" id="mqtt_jks_password" name="mqtt_jks_password" value="">
<input type="submit" value="<fmt:message key="action.save"/>">
</form>
<%@ include file="/WEB-INF/jspf/end.jspf" %>
