package com.lanletor.web.servlet.security;

import com.lanletor.web.servlet.LanletorServlet;
import com.lanletor.web.servlet.advancedsettings.AdvancedSettingsServlet;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves the security settings of the common configuration: the IP access list and the three
 * console passwords (levels 1 to 3). Form fields are named as in AdvancedSettingsServlet.
 */
public class SecurityServlet extends LanletorServlet
{
	private static final String[] KEYS = { "security.ipaccesslist", "security.password1", "security.password2", "security.password3" };

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		AdvancedSettingsServlet.saveCommonSettings(request, KEYS);

		response.sendRedirect(Objects.requireNonNullElse(request.getHeader("Referer"), "/secured/admin/securitysettings.jsp"));
	}
}
