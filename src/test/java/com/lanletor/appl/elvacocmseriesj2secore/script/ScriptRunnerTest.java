package com.lanletor.appl.elvacocmseriesj2secore.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.module.fscript.FSException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The template script engine as the report senders run it: text is copied, <% %> blocks run.
 */
public class ScriptRunnerTest
{
	private static File root;

	@BeforeClass
	public static void setUp() throws Exception
	{
		root = Files.createTempDirectory("script").toFile();
		PathManager.getInstance().setRootDir(root.getPath() + File.separator);
		// The templates shipped with the program.
		FileUtils.copyDirectory(new File("src/main/dist/CMe3100/resource/report/template"),
				new File(PathManager.getInstance().getReportTemplateDir()));
		SqliteConnector.init(root.getPath() + File.separator);
		storeMeterValue(12345678);
	}

	/** One active meter with one stored telegram (energy 12345 kWh, volume 54321 l). */
	public static void storeMeterValue(final int identification)
	{
		final byte[] data = {
			0x08, 0x05, 0x72,
			0x78, 0x56, 0x34, 0x12, (byte) 0x2D, (byte) 0x4D, 0x01, 0x04, 0x2A, 0x00, 0x00, 0x00,
			0x04, 0x06, 0x39, 0x30, 0x00, 0x00,
			0x04, 0x13, 0x31, (byte) 0xD4, 0x00, 0x00
		};
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("DELETE FROM Device");
				connection.exec("DELETE FROM Value");
				connection.prepare("INSERT INTO Device (identification, status, primaryAddress) VALUES (?, 'active', 5)")
						.bind(1, identification).stepThrough().dispose();
				connection.prepare("INSERT INTO Value (deviceId, created, status, data) VALUES (?, ?, 0, ?)")
						.bind(1, identification).bind(2, System.currentTimeMillis() - 60000).bind(3, data).stepThrough().dispose();
				return null;
			}
		}).complete();
	}

	private static String run(final String script, final Config config) throws Exception
	{
		final ScriptRunner runner = new ScriptRunner();
		runner.getConfigFunctions().config.setParent(config);
		try
		{
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			runner.runToStream(script, out);
			runner.execute();
			return out.toString("CP1252");
		}
		finally
		{
			runner.destroy();
		}
	}

	private static String write(final String name, final String text) throws Exception
	{
		final Path p = Paths.get(root.getPath(), name);
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
		return p.toString();
	}

	@Test
	public void shippedTemplateWritesTheStoredMeterValues() throws Exception
	{
		final String out = run(PathManager.getInstance().getReportTemplateDir() + "3101-en-file.asc", new Config());
		final String[] lines = out.split("\r\n");
		assertTrue(out, lines[0].startsWith("#device-identification;created;"));
		// Energy 12345 kWh in Wh, volume 54321 l in m3 (decimal comma).
		assertTrue(out, lines[1].startsWith("12345678;"));
		assertTrue(out, lines[1].endsWith(";12345000;54,321"));
	}

	@Test
	public void blocksRunTheScriptLanguage() throws Exception
	{
		final Config config = new Config();
		config.setValue("report.name", "Daily");
		final String script = write("language.asc", String.join("\n",
				"# a comment line gives no output",
				"Report <% document.write(script.config.getvalue(\"report.name\")) %>!",
				"<%",
				"func twice(int n)",
				"return n * 2",
				"endfunc",
				"int i",
				"string s = \"\"",
				"while i < 5",
				"if i == 1",
				"s = s + \"one,\"",
				"elseif i % 2 == 0 && !(i == 2)",
				"s = s + twice(i) + \",\"",
				"else",
				"s = s + i + \",\"",
				"endif",
				"i = i + 1",
				"endwhile",
				"document.write(s, 7 / 2, \";\", 1.5 + 1)",
				"%>"));
		assertEquals("Report Daily!\r\n0,one,2,3,8,3;2.5", run(script, config));
	}

	@Test
	public void scriptVariablesAreReadBack() throws Exception
	{
		final String script = write("variables.asc", String.join("\n",
				"<%",
				"script.config.variables.name = \"north\"",
				"script.config.static.variables.name = \"south\"",
				"document.write(script.config.variables.name, \";\", script.config.static.variables.name)",
				"%>"));
		assertEquals("north;south", run(script, new Config()));
	}

	@Test
	public void longStringLiteralIsWrittenWhole() throws Exception
	{
		final String text = "0123456789".repeat(60);
		final String script = write("long.asc", "<% document.write(\"" + text + "\") %>");
		assertEquals(text, run(script, new Config()));
	}

	@Test
	public void scriptErrorNamesTheFailingLine() throws Exception
	{
		final String script = write("broken.asc", "text\n<%\nint a\na = nosuch.function(1)\n%>");
		try
		{
			run(script, new Config());
			fail("the unknown function must fail the script");
		}
		catch (FSException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains("broken.asc"));
			assertTrue(e.getMessage(), e.getMessage().contains("Line 2:a = nosuch.function(1)"));
		}
	}
}
