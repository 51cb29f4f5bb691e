/*
 * Handles form login and logout for the web interface. A POST with a password looks up the user by
 * name and password hash, then logs the result. On success it either stores the user in the
 * session and redirects to the installation panel, or redirects to the 403 page when web rights
 * are "none". A POST without a password ends a session that holds a "user" attribute. A GET always
 * drops any such session and logs a logout. Both verbs turn off response caching first.
 */
package com.lanletor.web.servlet.login;

import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends LanletorServlet
{
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		// The user name passes through sanitizeHTML before it is used for the lookup and for
		// logging. The password stays raw because only its hash is compared.
		String username = sanitizeHTML(request.getParameter("userName"));
		String password = request.getParameter("password");

		// A missing password field is not treated as a failed login; it takes the logout path
		// below.
		if(password != null)
		{
			// The lookup receives the int from String.hashCode() of the password, so stored
			// credentials must be in that same form.
			UserRecord user = UserTable.selectUserByUsernameAndPassword(username, password.hashCode());

			if(user != null)
			{
				Event.LOGIN_SUCCESS.fireEventPredefinedText(CLASS_NAME, user.getUserName(), "Web server");

				// Users who authenticate but whose web rights string is exactly "none" get no
				// session data.
				if(user.getRightsWeb().equals("none"))
				{
					response.sendRedirect(request.getContextPath() + "/403.jsp");
				}
				else
				{
					// The session must be populated before the redirect so the secured page finds
					// the user.
					updateHttpSession(request, response, user);
					response.sendRedirect(request.getContextPath() + "/secured/installationpanel.jsp");
				}
			}
			else
			{
				request.setAttribute("message", "Login Error, Invalid credentials");
				// Forwarding, not redirecting, keeps the "message" attribute visible to index.jsp.
				// The failure event with the client address is fired only after the forward
				// returns.
				request.getRequestDispatcher("/index.jsp").forward(request, response);				
				Event.LOGIN_FAILURE.fireEventPredefinedText(CLASS_NAME, username + " (" + request.getRemoteAddr() + ")", "Web server");
			}
		}
		else
		{
			// getSession(false) checks for a logged-in user without creating a session as a side
			// effect.
			UserRecord user = request.getSession(false) == null ? null : (UserRecord) request.getSession(false).getAttribute("user");
			
			if(user != null)
			{
				request.getSession(false).invalidate();
				response.sendRedirect(request.getContextPath() + "/index.jsp");
			}
			else
			{
				// The browser follows this redirect with a GET to the same URL, which lands in
				// doGet.
				response.sendRedirect(request.getRequestURL().toString());
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		// getSession() here creates a session when none exists, so the getSession(false) call
		// below cannot return null.
		UserRecord user = (UserRecord) request.getSession().getAttribute("user");
		if(user != null)
		{
			request.getSession(false).invalidate();
		}

		// The logout event fires even when nobody was logged in, with an empty user name.
		Event.LOGGED_OUT.fireEventPredefinedText(CLASS_NAME, user == null ? "" : user.getUserName(), "Web server");
		response.sendRedirect(request.getContextPath() + "/index.jsp");
	}

	@Override
	public String toString()
	{
		return CLASS_NAME;
	}

	private static final String CLASS_NAME = "LoginServlet";
}
