package com.lanletor.appl.elvacocmseriesj2secore.plugin;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.config.Config;
import com.lanletor.database.record.MenuItemRecord;
import com.lanletor.database.record.user.UserRecord;
import com.lanletor.database.table.UserTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.bacnet.LanletorBACnet;
import com.lanletor.plugin.dlms.plugin.LanletorDlmsPlugin;
import com.lanletor.plugin.jsonrpc.LanletorJSONRPC;
import com.lanletor.plugin.modbus.LanletorModbus;
import com.lanletor.plugin.rest.RestPlugin;
import com.lanletor.plugin.stream.LanletorStreamPlugin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.net.util.Base64;

public final class PluginRegistry {

	private static final ConcurrentHashMap<String, PluginBase> plugins = new ConcurrentHashMap<>(10);

	public static void initPlugins() {
		final List<PluginBase> allPlugins = List.of(
				new LanletorBACnet(), new LanletorDlmsPlugin(),
				new LanletorJSONRPC(), new LanletorModbus(),
				new RestPlugin(), new LanletorStreamPlugin());

		allPlugins.forEach(p -> {
			if (p.isLicensed() && p.canBeInstalled()) {
				String name = p.getName();
				plugins.put(name.toLowerCase(), p);
			}
		});

		plugins.values().forEach(plugin -> {
			try {
				plugin.init();
			} catch (Exception e) {
				Event.EXCEPTION.fireEvent("PluginManager", "Error initializing plugin '" + plugin.getName() + "'.", e);
			}
		});
	}

	public static void loadPlugins() {
		initPlugins();
	}

	public static Collection<PluginBase> getPlugins() {
		return plugins.values();
	}

	public static PluginBase getPlugin(String que) {
		return plugins.get(que.toLowerCase());
	}

	public static void startPluginService(String plugin) {
		PluginBase pb = getPlugin(plugin);
		if (null != pb) {
			pb.getService().start();
		}
	}

	public static boolean isPluginLicensed(String que) {
		PluginBase pb = getPlugin(que);
		if (null != pb) {
			return pb.isLicensed();
		}
		return false;
	}

	public static boolean isLicensed(String que) {
		return isPluginLicensed(que);
	}

	/**
	 * Stops the service of the named plug-in (full name, e.g. "Lanletor-Stream") and starts it again.
	 */
	public static void restartPlugin(String plugin) {
		PluginBase pb = getPlugin(plugin);
		if (null != pb && null != pb.getService()) {
			pb.getService().quitAndWait();
			pb.getService().start();
		}
	}

	/**
	 * As getPluginService, but null when no such plug-in is registered (not licensed): the callers
	 * then act on a service instance of their own.
	 */
	public static PluginService getService(String pluginName) {
		PluginBase pb = plugins.get("lanletor-" + pluginName.toLowerCase());
		return null != pb ? pb.getService() : null;
	}

	public static PluginService getPluginService(String pluginName) throws IllegalArgumentException {
		PluginBase pb = plugins.get("lanletor-" + pluginName.toLowerCase());
		if (null != pb) {
			return pb.getService();
		}
		throw new IllegalArgumentException("No such plugin: " + pluginName);
	}

	public static void addMenuItems(List<MenuItemRecord> items) {
		for (PluginBase pb : plugins.values()) {

			Config config = pb.getConfig();
			if ("service".equals(config.getValueOrNull("type"))) {

				PluginService service = PluginRegistry.getService(config.getString("path", ""));
				if (null == service) {
					continue;
				}
				if (pb.isLicensed() && service.isEnabled()) {
					pb.alterMenuItems(items);
				}
			} else if (pb.isLicensed()) {
				pb.alterMenuItems(items);
			}

		}
	}

	public static void addPluginMenus(List<MenuItemRecord> items) {
		addMenuItems(items);
	}

	/**
	 * Tries to log in the user from a cookie in the request.
	 * The cookie should be named "EP" and contain a Base64-encoded 'username:password'-string, where the
	 * password is an integer hash.
	 *
	 * @param request the servlet request
	 * @return true if successful, otherwise false
	 */
	public static boolean loginFromCookie(HttpServletRequest request) {

		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie c : cookies) {
				if ("EP".equals(c.getName())) {
					String b64_token = c.getValue();
					try {
						byte[] data = Base64.decodeBase64(b64_token);
						String token = new String(data, StandardCharsets.UTF_8);
						String[] strings = token.split(":");

						// Throws if the password is not an integer hash
						UserRecord userRecord = UserTable.selectUserByUsernameAndPassword(strings[0],
								Integer.parseInt(strings[1]));

						request.getSession().setAttribute("rightsWeb", userRecord.getRightsWeb());
						request.getSession().setAttribute("user", userRecord);

						return true; // Authentication has been successful
					} catch (Exception ex) {
						Event.EXCEPTION.fireEvent("PluginManager", ex);
					}
				}
			}
		}

		request.getSession().invalidate();
		return false; // Authentication has failed
	}

	/**
	 * Stores the requested language in the session, falling back to the language already in the session
	 * and then to English, and continues the filter chain.
	 *
	 * @param request  The request
	 * @param response The response
	 * @param chain    the filter chain to continue
	 */
	public static void applyLanguageFilter(HttpServletRequest request, HttpServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		String language = request.getParameter("language");
		if (language == null) {
			if ((language = (String) request.getSession().getAttribute("language")) == null) {
				Event.DEBUG.fireEvent("PluginManager", "No language in session, using default");
				language = "en";
			}
		}
		String buildtime = request.getParameter("buildtime");
		if (buildtime != null) {
			request.getSession().getServletContext().setAttribute("buildtime", buildtime);
		}

		request.getSession().setAttribute("language", language);
		chain.doFilter(request, response);
	}
}
