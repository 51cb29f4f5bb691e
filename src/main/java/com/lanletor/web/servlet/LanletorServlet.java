package com.lanletor.web.servlet;

import com.lanletor.config.Config;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserLinkTable;
import com.lanletor.web.validation.LanletorValidator;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Base of all servlets of the web server: request/response encoding, cache headers, error
 * replies, the session of a logged in user and validated configuration updates.
 */
public abstract class LanletorServlet extends HttpServlet
{
	private static final String DEFAULT_LANGUAGE = "en";

	/**
	 * Escapes the characters that start or quote markup; a null value gives "". URLs, e-mail
	 * addresses and paths pass unchanged.
	 */
	public static String sanitizeHTML(String value)
	{
		if(value == null)
		{
			return "";
		}
		return value.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * Whether a client-supplied forward target may be dispatched to: not into WEB-INF or
	 * META-INF, whatever the case.
	 */
	protected static boolean isAllowedForwardTarget(String path)
	{
		String upperPath = path.toUpperCase(Locale.ROOT);
		return !upperPath.contains("WEB-INF") && !upperPath.contains("META-INF");
	}

	/**
	 * Sets the value of a request parameter (or the default when it is absent) under the given key
	 * when the validator accepts it; an accepted empty value removes the key.
	 */
	protected static void updateConfiguration(HttpServletRequest request, Config config, String validatorId, String configKey,
			String requestParameter, String defaultValue)
	{
		updateConfiguration(request, config, validatorId, configKey, requestParameter, defaultValue, false);
	}

	protected static void updateConfiguration(HttpServletRequest request, Config config, String validatorId, String configKey,
			String requestParameter, String defaultValue, boolean sanitize)
	{
		String value = Objects.requireNonNullElse(request.getParameter(requestParameter), defaultValue);
		if(sanitize)
		{
			value = sanitizeHTML(value);
		}
		if(LanletorValidator.validate(validatorId, value))
		{
			if(value.isEmpty())
			{
				config.remove(configKey);
			}
			else
			{
				config.setProperty(configKey, (Object) value);
			}
		}
	}

	protected void setContentTypeAndEncoding(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		request.setCharacterEncoding("UTF-8");
		response.setCharacterEncoding("UTF-8");
		response.setContentType("text/html; charset=UTF-8");
	}

	protected void setCacheControlNoStore(HttpServletResponse response)
	{
		response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
		response.setHeader("Pragma", "no-cache");
		response.setDateHeader("Expires", 0);
	}

	protected void reportBadRequest(HttpServletResponse response) throws IOException
	{
		response.sendError(HttpServletResponse.SC_BAD_REQUEST);
	}

	protected void reportBadRequest(HttpServletResponse response, String message) throws IOException
	{
		response.sendError(HttpServletResponse.SC_BAD_REQUEST, message);
	}

	protected void reportUnsupportedAction(HttpServletResponse response, String action) throws IOException
	{
		response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Unsupported action '" + action + "'");
	}

	/** The language of the session (set at login), else "en". */
	protected String getLanguage(HttpServletRequest request)
	{
		HttpSession session = request.getSession(false);
		String language = session == null ? null : (String) session.getAttribute("language");
		return language == null || language.trim().isEmpty() ? DEFAULT_LANGUAGE : language;
	}

	/** Puts the logged in user, with its links, its web rights and its language in the session. */
	protected void updateHttpSession(HttpServletRequest request, HttpServletResponse response, UserRecord user)
	{
		user.setUserLinks(UserLinkTable.getUserLinksByUser(user.getUserId()));
		HttpSession session = request.getSession();
		session.setAttribute("user", user);
		session.setAttribute("rightsWeb", user.getRightsWeb());
		if(user.getLanguage() != null && !user.getLanguage().isEmpty())
		{
			session.setAttribute("language", user.getLanguage());
		}
	}
}
