/*
 * Contract for a plugin's background service: start it, stop it and wait, and report its running
 * state, config and enabled flag.
 */
package com.lanletor.appl.elvacocmseriesj2secore.interfaces;

import com.lanletor.config.Config;

public interface PluginService 
{
	public void quitAndWait();

	public void start();
	
	public boolean isRunning();

	public Config getConfig();
	
	public boolean isEnabled();

	public void setEnabled( boolean b );
	
}
