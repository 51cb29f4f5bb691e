/*
 * Guards the web application by the request's context-relative path. Static assets, login pages,
 * self-filtering plugin endpoints and the first-time admin password form pass untouched. /secured
 * requests without a session but with an Authorization header go through HTTP Basic validation.
 * Other requests without a session are redirected to /index.jsp, and the rest proceed with a
 * wrapper that sanitizes table_filter. Runtime failures become 402 when the message mentions a
 * license exception and 400 otherwise. init publishes the build time as a context attribute.
 */
package com.lanletor.web.filter;

import com.lanletor.appl.elvacocmseriesj2secore.filter.FilterBase;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.bean.UserBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

public class AuthFilter extends FilterBase {

    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {
        // Runs once when the container initialises the filter, before any request, so "buildtime"
        // is always set.
        setApplicationBuildTime(filterConfig.getServletContext());
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        final var httpRequest = (HttpServletRequest) request;
        final var httpResponse = (HttpServletResponse) response;

        // Strips the context path, e.g. URI "/app/css/x.css" with context "/app" gives
        // "/css/x.css"; every prefix test below uses this value.
        final var path = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());

        // Headers are set outside the try, so they are applied even when encoding setup or the
        // chain later fails.
        setResponseHeaders(httpRequest, httpResponse);

        try {
            setCharacterEncoding(request, response);

            // Lets the initial admin password request to /user through without a session, but only
            // while UserBean reports first-time setup and password, confirmation and
            // http_action=set_admin_password are all present and non-empty.
            final boolean firstTimeSetupUserBean = UserBean.isFirstTime() && "/user".equals(path) &&
                                                   null != request.getParameter("user_password") && !request.getParameter("user_password").isEmpty() &&
                                                   null != request.getParameter("password_confirm") && !request.getParameter("password_confirm").isEmpty() &&
                                                   null != request.getParameter("http_action") && request.getParameter("http_action").equals("set_admin_password");

            if (firstTimeSetupUserBean
                || authenticationNotNeeded(path)
                || isPluginWithOwnFiltering(path)) {
                // authentication filter not needed
                chain.doFilter(request, response);
            } else {
                if (basicAuthNeedsToBeValidated(path, httpRequest)) {
                    validateBasicAuth(request, response, chain);
                } else if (noActiveUserSessionFound(httpRequest)) {
                    redirect(httpResponse, "/index.jsp");
                } else {
                    // Wrapped so that downstream code reading table_filter gets the sanitized
                    // value.
                    chain.doFilter(new FilteredRequest(request), response);
                }
            }
        } catch (final RuntimeException runtimeException) {
            if ((null != runtimeException.getMessage()) && runtimeException.getMessage().contains("LicenseException")) {
                Event.EXCEPTION.fireEvent("AuthFilter", runtimeException);
                // sendError on a committed response throws IllegalStateException, so every error
                // path checks isCommitted first and otherwise only logs.
                if (!httpResponse.isCommitted()) {
                    httpResponse.setStatus(HttpServletResponse.SC_PAYMENT_REQUIRED);
                    httpResponse.sendError(HttpServletResponse.SC_PAYMENT_REQUIRED, runtimeException.getMessage());
                }
            } else {
                final StringWriter stringWriter = new StringWriter();
                runtimeException.printStackTrace(new PrintWriter(stringWriter));
                Event.DEBUG.fireEvent("RuntimeException", stringWriter.toString());
                if (!httpResponse.isCommitted()) {
                    httpResponse.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                    httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST, runtimeException.getMessage());
                }
            }
        } catch (final Exception exception) {
            // Also catches IOException and ServletException thrown by the chain and answers them
            // with 400.
            Event.DEBUG.fireEvent("Exception", exception);
            if (!httpResponse.isCommitted()) {
                httpResponse.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                httpResponse.sendError(HttpServletResponse.SC_BAD_REQUEST, exception.getMessage());
            }
        }
    }

    private boolean isPluginWithOwnFiltering(final String path) {
        return path.startsWith("/Lanletor-JSON-RPC/PDB") ||
               path.startsWith("/Lanletor-Rest/rest");
    }

    private boolean basicAuthNeedsToBeValidated(final String path, final HttpServletRequest httpServletRequest) {
        return path.startsWith("/secured")
               && noActiveUserSessionFound(httpServletRequest)
               && null != httpServletRequest.getHeader("Authorization");
    }

    /**
     * These are prefix tests, so any path beginning with one of them, such as /css/app.css or
     * /login.jsp, passes without a session.
     */
    private boolean authenticationNotNeeded(final String path) {
        return path.startsWith("/css") ||
               path.startsWith("/fonts") ||
               path.startsWith("/images") ||
               path.startsWith("/js") ||
               path.startsWith("/libs") ||
               path.startsWith("/login") ||
               path.startsWith("/resources") ||
               path.startsWith("/index.jsp");
    }

    private void setApplicationBuildTime(final ServletContext servletContext) {
        Object buildTimeObject = null;
        // A missing manifest, a missing Build-Time attribute or a read error leaves the value null
        // and falls back to the current time in milliseconds, so the attribute holds either a
        // String or a Long.
        try (final InputStream resource = servletContext.getResourceAsStream("/META-INF/MANIFEST.MF")) {
            if (null != resource) {
                buildTimeObject = new Manifest(resource).getMainAttributes().getValue("Build-Time");
            }
        } catch (final IOException exception) {
            Event.EXCEPTION.fireEvent("AuthFilter", exception);
        }
        if (null == buildTimeObject) {
            buildTimeObject = System.currentTimeMillis();
        }
        servletContext.setAttribute("buildtime", buildTimeObject);
    }

    static class FilteredRequest extends HttpServletRequestWrapper {

        public FilteredRequest(final ServletRequest request) {
            super((HttpServletRequest) request);
        }

        @Override
        public String getParameter(final String name) {
            String value = super.getParameter(name);
            // Only table_filter is rewritten; every other parameter is returned unchanged.
            if ("table_filter".equals(name)) {
                value = sanitize(value);
            }
            return value;
        }

        public static String sanitize(final String str) {
            if (StringUtil.isNullOrEmpty(str)) {
                return str;
            }
            final String temporaryValue = str.trim();
            // Matches a run of an odd number of apostrophes preceded by a non-apostrophe or a line
            // start; even runs never match, because the lookahead forbids stopping before another
            // apostrophe.
            final var matcher = Pattern.compile("([^']|^)'('')*(?!')", Pattern.MULTILINE).matcher(temporaryValue);
            final var stringBuffer = new StringBuffer();
            while (matcher.find()) {
                if (matcher.group().startsWith("'")) {
                    // Appending the run again doubles it, e.g. "O'Brien" becomes "O''Brien" and
                    // "a'''b" becomes "a''''''b", while "a''b" is left as is.
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group() + matcher.group().trim()));
                } else {
                    // substring(1) drops the leading non-apostrophe character so only the
                    // apostrophes are repeated; quoteReplacement keeps a "$" or "\" in that
                    // character literal.
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group() + matcher.group().substring(1).trim()));
                }
            }
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }

    }

}
