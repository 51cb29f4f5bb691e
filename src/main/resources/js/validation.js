/*
 * Field rules of the settings pages by class name (jQuery Validation, loaded before this script): the server,
 * port, e-mail, private key and MQTT fields the settings fragments mark with these classes. A page that starts its
 * form's validation itself ($(form).validate(options) with elvValidate.getCommonValidationSettings()) gets these
 * rules beside its own; a form holding such fields that the page does not validate is validated here with the
 * common settings, after the page's own scripts have run.
 */
(function ($) {
	if (!$ || !$.validator)
	{
		return;
	}

	/* A host name, IP address or URL: no blanks and no markup. */
	$.validator.addMethod("server", function (value, element) {
		return this.optional(element) || /^[^\s<>"']+$/.test(value);
	}, $.validator.messages.url);

	/* E-mail addresses separated by commas. */
	$.validator.addMethod("emailCommaSeparated", function (value, element) {
		var validator = this;
		return this.optional(element) || value.split(",").every(function (address) {
			return $.validator.methods.email.call(validator, address.trim(), element);
		});
	}, $.validator.messages.email);

	/* A private key in PEM form (BEGIN ... PRIVATE KEY ... END ... PRIVATE KEY). */
	$.validator.addMethod("rsaPrivateKey", function (value, element) {
		return this.optional(element)
			|| /^-----BEGIN [A-Z ]*PRIVATE KEY-----[\s\S]+-----END [A-Z ]*PRIVATE KEY-----$/.test(value.trim());
	}, "Please enter a private key in PEM form.");

	/* A topic to publish to: no wildcards. */
	$.validator.addMethod("mqttTopic", function (value, element) {
		return this.optional(element) || !/[#+]/.test(value);
	}, "Please enter a topic without the wildcards # and +.");

	/* A port 1-65535, or -1, which the settings beans show for a port not set. */
	$.validator.addMethod("port", function (value, element) {
		return this.optional(element) || value.trim() === "-1" || (/^\d+$/.test(value.trim()) && value >= 1 && value <= 65535);
	}, function () { return $.validator.messages.range([1, 65535]); });

	$.validator.addClassRules({
		server: {server: true},
		port: {port: true},
		emailCommaSeparated: {emailCommaSeparated: true},
		rsaPrivateKey: {rsaPrivateKey: true},
		mqtt_topic: {mqttTopic: true},
		mqtt_client: {maxlength: 23},
		mqtt_qos: {digits: true, range: [0, 2]}
	});

	$(window).on("load", function () {
		var marked = ".server, .port, .email, .emailCommaSeparated, .rsaPrivateKey, .mqtt_topic, .mqtt_client, .mqtt_qos";
		$("form").has(marked).each(function () {
			if (!$.data(this, "validator"))
			{
				$(this).validate(window.elvValidate ? elvValidate.getCommonValidationSettings() : {});
			}
		});
	});
})(window.jQuery);
