/* Script of the e-mail settings page: the test button posts the form with test_email, which sends a test e-mail. */
function sendTestEmail()
{
	var form = document.getElementById("email-settings-form");
	var test = document.createElement("input");
	test.type = "hidden";
	test.name = "test_email";
	test.value = "true";
	form.appendChild(test);
	form.submit();
}
