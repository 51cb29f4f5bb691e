<%@ include file="/WEB-INF/jspf/top.jspf" %>
<%-- MQTT security fields of the MQTT settings form. --%>
<jsp:useBean id="mqttReportSettingsBean" class="com.lanletor.web.bean.MQTTReportSettingsBean" scope="page"/>
<label for="mqtt_username"><fmt:message key="label.username"/></label>
<input type="text" id="mqtt_username" name="mqtt_username" value="<c:out value="${mqttReportSettingsBean.username}"/>">
<label for="mqtt_password"><fmt:message key="label.password"/></label>
<input type="password" id="mqtt_password" name="mqtt_password" value="">
<label for="mqtt_jks"><fmt:message key="label.ssl.truststore"/></label>
<input type="file" id="mqtt_jks" name="mqtt_jks" value="">
<label for="mqtt_jks_password"><fmt:message key="label.ssl.clientcert.truststorepassword"/></label>
<input type="password" id="mqtt_jks_password" name="mqtt_jks_password" value="">
