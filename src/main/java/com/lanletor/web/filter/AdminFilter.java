/*
 * Restricts pages to administrators. After encoding and headers are set, a request without an
 * active user session is sent to /index.jsp, a session whose rightsWeb attribute is not "admin" in
 * any case is sent to /403.jsp, and only admins reach the chain.
 */
package com.lanletor.web.filter;

import com.lanletor.appl.elvacocmseriesj2secore.filter.FilterBase;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminFilter extends FilterBase {

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        final HttpServletRequest httpRequest = (HttpServletRequest) request;
        final HttpServletResponse httpResponse = (HttpServletResponse) response;
        setCharacterEncoding(request, response);
        setResponseHeaders(httpRequest, httpResponse);
        // The index.jsp exemption keeps the login page from redirecting to itself.
        if (noActiveUserSessionFound(httpRequest) && !httpRequest.getRequestURL().toString().contains("index.jsp")) {
            redirect(httpResponse, "/index.jsp");
            return;
        }
        // getSession() creates a session if none exists; a missing attribute is null, which fails
        // the check and leads to /403.jsp.
        final String rightsWeb = (String) httpRequest.getSession().getAttribute("rightsWeb");
        if ("admin".equalsIgnoreCase(rightsWeb)) {
            chain.doFilter(request, response);
        } else {
            redirect(httpResponse, "/403.jsp");
        }
    }

}
