/* Script of the momentary report page: the test button posts the form with test_momreport, which runs the report once. */
function sendTestReport()
{
	var form = document.getElementById("momreportform");
	var test = document.createElement("input");
	test.type = "hidden";
	test.name = "test_momreport";
	test.value = "true";
	form.appendChild(test);
	form.submit();
}
