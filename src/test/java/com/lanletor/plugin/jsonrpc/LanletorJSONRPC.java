package com.lanletor.plugin.jsonrpc;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.AbstractPlugin;

/**
 * Test-only stand-in for the JSON-RPC plug-in class (the test classes come first on the class
 * path): its static licence check answers the flag the tests set instead of the licence file, so a
 * test can run the JSON-RPC servlet "as once licensed". The flag is off by default, and the
 * instance check (isLicensed, used by the registry) stays the real one.
 */
public class LanletorJSONRPC extends AbstractPlugin {

	public static final String PLUGIN_NAME = "Lanletor-JSON-RPC";

	public static volatile boolean licensedForTest;

	public LanletorJSONRPC() {
		super(PLUGIN_NAME, "plugin.jsonrpc", "jsonrpc.cfg");
	}

	public static boolean haveLicense() {
		return licensedForTest;
	}

	@Override
	public PluginBase.PluginType getType() {
		return PluginBase.PluginType.WAR;
	}

	@Override
	public synchronized void initPluginResources() {
		startService(new LanletorJSONRPCService());
	}

	@Override
	public PluginService getService() {
		return service;
	}

	@Override
	public String getSheetNameForReport() {
		return "Lanletor JSON-RPC";
	}

	@Override
	public String getURL() {
		return "Lanletor-JSON-RPC/help.jsp";
	}
}
