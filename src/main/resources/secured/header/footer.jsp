<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- Page footer included by every full page. --%>
<footer id="footer">
    <hr>
</footer>
