package com.lanletor.plugin.rest.bean;

import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginBase2;

/**
 * Page bean of the REST plug-in's index page.
 */
public class RestBean extends PluginBase2 {

	private static final long serialVersionUID = 1L;
}
