/*
 * Updates another command's .cfg file in the command directory. The first parameter names the
 * target command. The second parameter is on, off or a schedule name, and a schedule name may be
 * followed by a pattern. On and off only set enabled. A schedule goes through ScheduleUtil and
 * then enables the command. The file is saved and passed to ConfigFileWriter. Validation errors
 * are written out and rethrown unchanged, and any other exception becomes a generic "completed
 * with error(s)" failure.
 */
package com.lanletor.core.command;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.scheduler.ConfigFileWriter;
import com.lanletor.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ConfigCommand extends Command {
	public ConfigCommand() {
		allowedSources = List.of("console", "web", "sync");
		requiredLevel = 1;
	}

	@Override
	public final void execute() throws CommandExecuteException {
		Config cfg = null;
		requireArgs();

		try {
			cfg = new Config();

			String cmd = ((String) params.elementAt(0)).toLowerCase();
			String commandDir = PathManager.getInstance().getCommandDir();
			// The target name comes straight from the parameters, so the built path is checked
			// before anything is loaded.
			String filename = commandDir + cmd + ".cfg";

			// A name whose path resolves outside the command directory, for example one containing
			// ../, is refused here, before any file is read or written.
			if (!isInsideDir(commandDir, filename)) {
				throw new CommandExecuteException("Invalid parameter(s) to command.");
			}

			cfg.loadDefault(filename);
			cfg.setOverrides(PathManager.getCommonConfig().getOverrides());
			cfg.copyFrom(getConfig());

			// The target file can opt out with schedulable=false, and a missing key counts as
			// true. The check is skipped when this command's own string form is cfg.
			if ("false".equals(cfg.getString("schedulable", "true"))
					&& !"cfg".equals(this.toString())) {
				throw new CommandExecuteException(this.toString() + " not schedulable.");
			}

			// This check comes after the file is loaded, so a bare target name with no
			// on/off/schedule argument still fails, but only after loading.
			if (params.size() < 2) {
				throw new CommandExecuteException("Invalid parameter(s) to command.");
			}

			// Check if we want to disable it
			if ("off".equalsIgnoreCase((String) params.elementAt(1))) {
				cfg.setValue("enabled", "false");
			}
			else if ("on".equalsIgnoreCase((String) params.elementAt(1))) {
				cfg.setValue("enabled", "true");
			}
			else {
				String schedule = null;

				// Read CRON pattern or local schedule if present
				if (params.size() > 2 && params.elementAt(2).toString().indexOf("=") == -1) {
					schedule = (String) params.elementAt(2);
				}

				ScheduleUtil.configureSchedule((String) params.elementAt(1), schedule, cfg);
				cfg.setValue("enabled", "true");
			}
			cfg.save();
			ConfigFileWriter.getInstance().scheduleFile(filename);
		}
		catch (CommandExecuteException e) {
			resultCode = -1;
			writeOutput(e.getMessage());
			throw e;
		}
		catch (Exception e) {
			resultCode = -1;
			resultText = e.getMessage();
			writeOutput(this.toString() + " completed with error(s).");
			throw new CommandExecuteException(this.toString() + " completed with error(s).");
		}
		finally {
			// cfg is still null only when the Config constructor itself failed. Every config that
			// was created is closed on success and on each failure path.
			if (cfg != null) {
				cfg.close();
			}
		}

		// This is reached only when nothing was thrown inside the try block.
		writeOutput(this.toString() + " completed successfully.");
	}

	/**
	 * Both paths are made canonical, which resolves '..' and symbolic links. Path.startsWith
	 * compares whole name elements, so /cmd2/x is not inside /cmd, and the directory itself does
	 * not count as inside. A null or empty dir means the current directory.
	 */
	private static boolean isInsideDir(String dir, String path) throws IOException {
		File base = new File(dir == null || dir.isEmpty() ? "." : dir).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		return target.toPath().startsWith(base.toPath()) && !target.equals(base);
	}
}
