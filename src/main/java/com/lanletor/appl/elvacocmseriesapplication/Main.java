/*
 * Works out the application's base directory from where the Main class was loaded, then starts the
 * shared Application2 with it. A run from the jar uses the jar's folder, and a run from a build's
 * classes folder uses a dist folder beside it. Any other location stops start-up with an
 * exception.
 */
package com.lanletor.appl.elvacocmseriesapplication;

import com.lanletor.util.StringUtil;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Main
{
	/**
	 * Created once in the static initializer; main starts it and hands its shutdown method to the
	 * JVM hook.
	 */
	private final static Application2 application;

	static
	{
		application = new Application2();
	}

	private Main()
	{

	}

	public static void main(final String[] args)
	{
		// The code source location is URL-encoded (a space appears as %20), so it is decoded
		// further down before any text is matched.
		String path = Main.class
				.getProtectionDomain()
				.getCodeSource()
				.getLocation()
				.getPath();

		/*
		 * If Windows, get rid of leading '/' before decoding as URL.
		 */
		if (System.getProperty("os.name")
				.toLowerCase()
				.contains("win"))
		{
			path = path.substring(1);
		}

		String applicationPath = URLDecoder.decode(path, StandardCharsets.UTF_8);

		if (StringUtil.isBlank(applicationPath))
		{
			throw new IllegalArgumentException("Application path undefined.");
		}

		if (applicationPath.contains("Lanletor-CMSeries-Application.jar"))
		{
			path =
					applicationPath.substring(
							0,
							applicationPath.indexOf("Lanletor-CMSeries-Application.jar"))
							+ "/";
		}
		else if (applicationPath.contains("classes/"))
		{
			// For example "/work/target/classes/" becomes "/work/target/dist/CMe3100/".
			path =
					applicationPath.substring(
							0,
							applicationPath.indexOf("classes/"))
							+ "dist/CMe3100/";
		}
		else
		{
			applicationPath = String.format(
					"Unsupported application path '%s' detected when starting CMe3100 main application.",
					applicationPath);

			throw new IllegalArgumentException(applicationPath);
		}

		// The hook is registered before start, so shutdown also runs when the JVM exits after a
		// failed start.
		Runtime.getRuntime()
				.addShutdownHook(new Thread(application::shutdown));
		application.start(path);
	}
}
