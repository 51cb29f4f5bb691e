package com.lanletor.plugin.stream;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The Stream plug-in behind its licence check, fed by the receiver stand-in: stubs/wmbus-receiver-simulator.py on a
 * pseudo-terminal, named by gnu.io.rxtx.SerialPorts, and the plug-in put into the registry and started as
 * PluginRegistry.initPlugins does once licensed. The program root with stream.cfg and command/streamreport.cfg is set
 * up before start.
 */
public final class StreamPluginForTests
{
	public final LanletorStreamPlugin plugin = new LanletorStreamPlugin();
	private final Process receiver;
	private final Thread.UncaughtExceptionHandler previousHandler;

	private StreamPluginForTests(Process receiver)
	{
		this.receiver = receiver;
		// The listener sets a JVM-wide handler that ends the program; the next test JVM must not inherit it.
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@SuppressWarnings("unchecked")
	public static StreamPluginForTests start() throws Exception
	{
		Process receiver = new ProcessBuilder("python3", "stubs/wmbus-receiver-simulator.py", "--interval", "0.2", "--timeout", "120")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String port = new BufferedReader(new InputStreamReader(receiver.getInputStream(), StandardCharsets.US_ASCII)).readLine();
		System.setProperty("gnu.io.rxtx.SerialPorts", port);

		StreamPluginForTests stream = new StreamPluginForTests(receiver);
		// Behind the licence check: what PluginRegistry.initPlugins does with a plug-in that passed it.
		// It keeps the plug-in under its lower-case name (the Stream classes look their service up
		// there); then initPluginResources starts the service, as AbstractPlugin.init does after its check.
		Field plugins = PluginRegistry.class.getDeclaredField("plugins");
		plugins.setAccessible(true);
		((Map<String, PluginBase>) plugins.get(null)).put(stream.plugin.getName().toLowerCase(), stream.plugin);
		stream.plugin.initPluginResources();
		return stream;
	}

	public void stop()
	{
		PluginRegistry.getPluginService("Stream").quitAndWait();
		Thread.setDefaultUncaughtExceptionHandler(previousHandler);
		receiver.destroy();
	}
}
