package com.lanletor.core.command;

import static org.junit.Assert.assertTrue;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The web pages (DeviceTableServlet) pass each command parameter in double quotes; the command
 * gets the parameter without them.
 */
public class CommandRunnerWebArgsTest
{
	@Test
	public void quotedParametersFromTheWebReachTheCommandUnquoted() throws Exception
	{
		PathManager.getCommonConfig().putValue("product.culture", "sv");
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		Command get = new CommandRunner("web", out, 3).execute("get", new String[] { "\"common.product.culture\"" }, "web", "web");
		if (get != null)
		{
			get.waitFor();
		}

		assertTrue(out.toString(), out.toString().contains("product.culture") && out.toString().contains("sv"));
	}
}
