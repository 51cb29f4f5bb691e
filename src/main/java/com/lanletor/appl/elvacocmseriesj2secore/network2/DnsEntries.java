/*
 * Reads and rewrites the system resolver file, /etc/resolv.conf. Each public operation first calls
 * checkLinux, which throws NotImplementedException on any other OS, and then locks on the
 * CLASS_NAME string. writeDnsSettings replaces the file with nameserver and search lines.
 * recoverSymlink turns a symbolic link at the path into a regular file with the same text.
 * getDnsServers parses the active lines, via readActiveLines, into DNS objects labelled "DNS 1",
 * "DNS 2" and so on, or "Domain".
 */
package com.lanletor.appl.elvacocmseriesj2secore.network2;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.NotImplementedException;

public final class DnsEntries {

	/**
	 * Serves as both the event source name and the lock object. As a string literal it is
	 * interned, so any other code that synchronizes on the same literal shares this lock.
	 */
	private static final String CLASS_NAME = "DNSConfiguration";

	/**
	 * The public constructor sets this to /etc/resolv.conf. The private constructor accepts any
	 * path.
	 */
	private final Path path;

	public DnsEntries() {
		this(Path.of("/etc", "resolv.conf"));
	}

	private DnsEntries(Path path) {
		this.path = path;
	}

	public final void writeDnsSettings(String dns1, String dns2, String domain)
			throws NotImplementedException {
		checkLinux();

		synchronized (CLASS_NAME) {
			try {
				// Deleting first removes a symbolic link itself, so the new content goes into a
				// regular file rather than through the link.
				Files.deleteIfExists(path);

				// Blank means null or whitespace only. A domain on its own still produces an empty
				// file.
				if ((dns1 == null || dns1.trim().isEmpty())
						&& (dns2 == null || dns2.trim().isEmpty())) {
					Event.CLEARING_DNS_SETTINGS.fireEventPredefinedText(
							CLASS_NAME);
					Files.write(path, "".getBytes());
				} else {
					StringBuilder builder = new StringBuilder();

					if (!StringUtil.isBlank(dns1)) {
						// On Linux, which checkLinux has already required, this separator is the
						// same "\n" that ends the search line.
						builder.append("nameserver ").append(dns1.trim())
								.append(System.getProperty("line.separator"));
					}
					if (!StringUtil.isBlank(dns2)) {
						builder.append("nameserver ").append(dns2.trim())
								.append(System.getProperty("line.separator"));
					}
					if (!StringUtil.isBlank(domain)) {
						builder.append("search ").append(domain.trim())
								.append("\n");
					}

					Files.write(path, builder.toString().getBytes());
				}
			} catch (Exception e) {
				Event.CRITICAL.fireEvent(CLASS_NAME,
						"Failed to update DNS settings", e);
			}
		}
	}

	/**
	 * Acts only when the path is a symbolic link; a regular or missing file gives false with no
	 * change. It reads the text through the link, deletes the link and writes the text back as a
	 * regular file. It returns true only if all three steps succeed, and failures are reported
	 * only on a real device.
	 */
	public final boolean recoverSymlink() throws NotImplementedException {
		checkLinux();

		synchronized (CLASS_NAME) {
			if (Files.isSymbolicLink(path)) {
				final String resolveconf;

				try {
					// The text has to be read before the delete, because once the link is gone its
					// target can no longer be reached through this path.
					resolveconf = Files.readString(path);
				} catch (Exception e) {
					if (PathManager.isRealDevice()) {
						Event.CRITICAL
								.fireEvent(CLASS_NAME,
										"Failed to read " + path,
										e);
					}
					return false;
				}
				try {
					Files.delete(path);
				} catch (Exception e) {
					if (PathManager.isRealDevice()) {
						Event.CRITICAL
								.fireEvent(CLASS_NAME,
										"Failed to delete " + path,
										e);
					}
					return false;
				}
				try {
					Files.write(path,
							resolveconf.getBytes(StandardCharsets.UTF_8));
					Event.DEBUG.fireEvent(CLASS_NAME,
							"Recovered resolve.conf from /tmp.");
					return true;
				} catch (Exception e) {
					if (PathManager.isRealDevice()) {
						Event.CRITICAL
								.fireEvent(CLASS_NAME,
										"Failed to write " + path,
										e);
					}
					return false;
				}
			}
			return false;
		}
	}

	public final List<DNS> getDnsServers()
			throws NotImplementedException {
		checkLinux();

		if (!Files.exists(path)) {
			Event.CRITICAL.fireEvent(CLASS_NAME,
					"DNS resolver configuration not found. Returning empty list of DNS servers.");
			return Collections.emptyList();
		}

		synchronized (CLASS_NAME) {
			List<DNS> result = new ArrayList<>();
			int c = 1;

			for (String entry : readActiveLines()) {
				/*
				 * Each line is a key value pair, e.g.
				 * nameserver 192.168.1.1
				 */
				final String[] split = entry.trim().split("\\s+");
				// Lines holding only a key are skipped. Words after the second are dropped, so
				// "search a b" keeps only "a".
				if (split.length < 2) {
					continue;
				}
				final String key = split[0];
				final String value = split[1];

				// Keys are compared case-sensitively, and only nameserver lines advance the
				// counter.
				if ("nameserver".equals(key)) {
					result.add(new DNS("DNS " + c, value));
					c++;
				} else if ("search".equals(key) || "domain".equals(key)) {
					result.add(new DNS("Domain", value));
				}
			}

			return result;
		}
	}

	/**
	 * Check if the system is using Linux, otherwise reading the DNS settings are not
	 * supported
	 *
	 * @throws NotImplementedException
	 */
	private static void checkLinux() throws NotImplementedException {
		// The name is lowercased before the check, so "Linux" passes. Any other OS throws before
		// the file is touched.
		if (!System
				.getProperty("os.name").toLowerCase()
				.startsWith("linux")) {
			throw new NotImplementedException(
					"DNS settings can only be read for Linux environment"
			);
		}
	}

	/**
	 * Returns the file's lines except those starting with '#' and empty ones. A '#' after leading
	 * spaces is kept, and whitespace-only lines are dropped later by the caller's length check. An
	 * IOException gives an empty list after an EXCEPTION event.
	 */
	private List<String> readActiveLines() {
		// The lookahead anchored at the start lets find() succeed only when the first character is
		// not '#'. The empty string also passes here, so the next filter removes it.
		final Predicate<String> withoutStartingHashtag = Pattern
				.compile("^(?!#)").asPredicate();

		try (Stream<String> lines = Files.lines(path)) {
			return lines.filter(withoutStartingHashtag)
					.filter(Predicate.not(String::isEmpty))
					.collect(Collectors.toList());
		} catch (IOException e) {
			Event.EXCEPTION.fireEvent(CLASS_NAME, e);
			return Collections.emptyList();
		}
	}

}
