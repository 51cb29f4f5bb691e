package com.lanletor.plugin.rest.servlet;

import javax.servlet.http.HttpServlet;

/**
 * The web server's "/init" servlet (load-on-startup 4). The plug-in registry starts the REST
 * service and RESTEasy's dispatcher sets up the API, so nothing is left to do here.
 */
public class RestInitServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
}
