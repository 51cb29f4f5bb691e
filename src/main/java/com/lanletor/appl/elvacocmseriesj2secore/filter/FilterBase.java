/*
 * Shared base for servlet filters: subclasses implement doFilter and call these helpers to force
 * UTF-8 on request and response, set caching headers, check the session for a user, redirect, or
 * gate the chain behind HTTP Basic credentials checked by UserTable. Caching is chosen from the
 * request path with the context path removed, so static asset folders get a week of caching and
 * every other path is marked uncacheable. validateBasicAuth either passes the request down the
 * chain or ends it with an error status, so callers should treat the response as handled once it
 * returns. init and destroy do nothing.
 */
package com.lanletor.appl.elvacocmseriesj2secore.filter;

import com.lanletor.database.table.UserTable;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.net.util.Base64;

public abstract class FilterBase implements Filter {

    /**
     * A trailing space is appended to this before it is stripped from the Authorization header
     * value ahead of Base64 decoding.
     */
    protected static final String AUTHENTICATION_SCHEME = "Basic";
    protected static final String AUTHORIZATION_PROPERTY = "Authorization";
    public static final String START_PAGE = "/index.jsp";
    public static final String FORBIDDEN_403 = "/403.jsp";
    protected static final String CLASS_NAME = "AuthFilter";
    /**
     * Path prefixes, taken relative to the context path, whose responses enabledCaching marks as
     * cacheable.
     */
    protected static final String CSS_FOLDER = "/css";
    protected static final String IMAGES_FOLDER = "/images";
    protected static final String JS_FOLDER = "/js";
    protected static final String LIBS_FOLDER = "/libs";
    protected static final String LOGIN_PAGE = "/login";
    protected static final String FONTS_FOLDER = "/fonts";
    protected static final String RESOURCE_FOLDER = "/resources";

    public void init(FilterConfig config) throws ServletException {

    }

    public abstract void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException;

    public void destroy() {

    }

    protected void redirect(HttpServletResponse response, String url) throws IOException {
        response.sendRedirect(url);
    }

    protected void setCharacterEncoding(ServletRequest request, ServletResponse response) throws UnsupportedEncodingException {
        // Must run before the request body or parameters are read, because the container applies
        // the request encoding only to reads made after it is set.
        request.setCharacterEncoding("UTF-8");
        response.setCharacterEncoding("UTF-8");
    }

    protected void setResponseHeaders(HttpServletRequest request, HttpServletResponse response) {
        if (enabledCaching(request)) {
            //Set public assets to be cached
            response.setHeader("Cache-Control", "max-age=604800");
        } else {
            //Apply cache prevention to all other pages
            response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
            response.setHeader("Pragma", "no-cache");
            response.setDateHeader("Expires", 0);
        }
    }

    private boolean enabledCaching(HttpServletRequest request) {
        // Strips the context path so the folder check works under any deployment path, e.g.
        // context "/app" and URI "/app/css/site.css" give "/css/site.css", which matches
        // CSS_FOLDER.
        final String resourceRequested = request.getRequestURI().substring(request.getContextPath().length());
        return resourceRequested.startsWith(FONTS_FOLDER)
                || resourceRequested.startsWith(JS_FOLDER)
                || resourceRequested.startsWith(CSS_FOLDER)
                || resourceRequested.startsWith(RESOURCE_FOLDER)
                || resourceRequested.startsWith(LIBS_FOLDER)
                || resourceRequested.startsWith(IMAGES_FOLDER);
    }

    protected boolean noActiveUserSessionFound(HttpServletRequest request) {
        // getSession() creates a new, empty session when none exists, so this never sees a null
        // session and a first visit reports no user.
        if (request.getSession().getAttribute("user") == null) {
            return true;
        }
        return false;
    }

    protected void validateBasicAuth(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        final HttpServletRequest httpRequest = (HttpServletRequest) request;
        final HttpServletResponse httpResponse = (HttpServletResponse) response;
        final String authCredentials;
        // The header is read and tested in one step; when StringUtil.isEmpty reports it empty, the
        // request ends with 401 in the else branch.
        if (!StringUtil.isEmpty(authCredentials = httpRequest.getHeader(AUTHORIZATION_PROPERTY))) {
            //Credentials provided in the request header
            final String decodedAuthentication;
            try {
                //Decode the Base64 encoded credentials
                final String encodedAuthentication = authCredentials.replaceFirst(AUTHENTICATION_SCHEME + " ", "");
                decodedAuthentication = new String(Base64.decodeBase64(encodedAuthentication));
            } catch (Exception e) {
                httpResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return;
            }
            // Only the first colon splits user from password, so the password part may itself
            // contain colons.
            final int separator = decodedAuthentication.indexOf(':');

            // Requires a colon that is not the last character, so an empty password is rejected
            // without a lookup; e.g. "user:pw" gives separator 4, user "user" and password "pw".
            if (separator >= 0 && separator < decodedAuthentication.length() - 1 && UserTable.validateUserCredentials(decodedAuthentication.substring(0, separator), decodedAuthentication.substring(separator + 1))) {
                chain.doFilter(request, response);
            } else {
                //If not authorized ask credentials
                httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            }
        } else {
            httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }
}
