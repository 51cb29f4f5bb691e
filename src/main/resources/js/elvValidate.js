/*
 * Form validation settings shared by the settings pages (jQuery Validation). A page takes
 * elvValidate.getCommonValidationSettings(), adds its own 'rules' and 'messages' and passes the whole to
 * $(form).validate(...).
 */
var elvValidate = {
	getCommonValidationSettings: function ()
	{
		return {
			errorClass: "error",
			errorElement: "span",
			ignore: ":hidden",
			onkeyup: false,
			rules: {},
			messages: {}
		};
	}
};
