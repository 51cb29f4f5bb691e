<%-- Head definitions statically included by the pages: character set, icon, style sheet and the main script. --%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0">
<link rel="icon" href="<c:url value="/images/favicon.ico"/>">
<link type="text/css" rel="stylesheet" href="<c:url value="/css/main.css?salt=${applicationScope['buildtime']}"/>">
<script src="<c:url value="/js/main.js?salt=${applicationScope['buildtime']}"/>" defer></script>
