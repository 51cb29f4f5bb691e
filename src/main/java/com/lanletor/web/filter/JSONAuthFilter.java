/*
 * Fronts the JSON-RPC plugin. A request gets 503 when no license is present and 401 when
 * jsonrpc.cfg disables the service. Otherwise GET requests always pass, and other methods go
 * through HTTP Basic validation only when init found basic authentication mode configured.
 */
package com.lanletor.web.filter;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.filter.FilterBase;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.plugin.jsonrpc.LanletorJSONRPC;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JSONAuthFilter extends FilterBase {

    private static final String CLASS_NAME = "AuthFilter";
    /**
     * Static and public, so it is shared by every instance and refreshed only when init runs; it
     * keeps its previous value, false initially, if the configuration cannot be read.
     */
    public static boolean basicAuthEnabled = false;

    @Override
    public void init(final FilterConfig filterConfig) throws ServletException {
        try {
            final Config config = Config.open(PathManager.getInstance().getCurrentPluginConfigDir() +
                                           "jsonrpc.cfg");
            // Only the exact value "basic" enables it; an absent key reads as "none".
            basicAuthEnabled = "basic".equals(config.getString("service.http.authmode", "none"));
        } catch (final IOException exception) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, exception);
        }
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain) throws IOException, ServletException {
        final HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        final HttpServletResponse httpServletResponse = (HttpServletResponse) response;
        final boolean haveLicense = LanletorJSONRPC.haveLicense();
        // Re-read on every request, so a change to service.enabled takes effect at once, unlike
        // the auth mode. It defaults to true, and an IOException here is not caught and propagates
        // out of doFilter.
        final boolean serviceIsEnabled = Config.open(PathManager.getInstance().getCurrentPluginConfigDir() +
                                                  "jsonrpc.cfg").getBoolean("service.enabled", true);

        if (!haveLicense) {
            httpServletResponse.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
            return;
        }
        if (!serviceIsEnabled) {
            httpServletResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED, "JSON-RPC service needs to be enabled before loading configuration page.");
            return;
        }

        // Encoding and headers are applied only after the license and enabled checks pass.
        setCharacterEncoding(request, response);
        setResponseHeaders(httpServletRequest, httpServletResponse);

        if ("GET".equalsIgnoreCase(httpServletRequest.getMethod()) || !basicAuthEnabled) {
            chain.doFilter(request, response);
        } else {
            validateBasicAuth(request, response, chain);
        }
    }

}
