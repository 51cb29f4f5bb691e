/*
 * Sends one email over a raw SMTP socket in stages. The setters fill envelope and header values.
 * `connect` opens the socket, greets and authenticates, sends MAIL FROM, one RCPT TO per address
 * and DATA, then writes the header block. `writeBody` and `addAttachment` stream content, and
 * `quit` ends the data with the closing dot and sends QUIT. The socket, streams and line reader
 * live in fields shared by these methods, so setters come before `connect` and content calls come
 * between `connect` and `quit`. A failure in any stage disconnects before the exception
 * propagates.
 */
package com.lanletor.me.net.smtp;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.io.Base64OutputStream;
import com.lanletor.io.LineReader;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class SmtpClient {

	private String[] recipients = null;

	private String subject = "";
	private int priority = 3;
	private String from = "";
	private String to = null;
	private String cc = null;
	private String bcc = null;
	private boolean multipart = false;

	private final static String BOUNDARY = "KkK170891tpbkKk__FV_KKKkkkjjwq";
	/**
	 * Becomes true once the end-of-data line is accepted in `quit`; `connect` and `disconnect`
	 * reset it.
	 */
	private boolean finished = false;

	private String host = "";
	private int port = 25;

	private boolean secure = false;

	private String user = null;
	private String password = null;
	private final String encryptionKey;

	private SocketConnection socket = null;
	private InputStream is = null;
	private OutputStream os = null;
	private LineReader reader = null;
	private String localName = "localhost";
	/**
	 * Seconds; -1 means no timeout is added to the URL or set on the socket.
	 */
	private int timeout = -1;

	public SmtpClient(String host, int port, String username, String password, boolean secure, int timeoutSeconds,
					  String encryptionKey) {
		this.host = host;
		this.port = port;
		this.user = username;
		this.password = password;
		this.secure = secure;
		this.timeout = timeoutSeconds;
		this.encryptionKey = encryptionKey;
	}

	public final void connect() throws IOException, SmtpException {
		disconnect();
		finished = false;

		try {
			// `decrypt` returns non-Base64 or short values unchanged, so a password stored in
			// plain form also works here.
			String plainPassword = password;
			if (!StringUtil.isBlank(password)) {
				PasswordCipher decryptor = new PasswordCipher(encryptionKey);
				// The stored password is kept; its decrypted form is used for this session.
				plainPassword = decryptor.decrypt(password);
			}

			try {
				socket = (SocketConnection) Connector.open(
						(secure ? "ssocket://" : "socket://") + host + ":" + port + (timeout != -1 ? ";timeout=" + timeout : ""),
						Connector.READ_WRITE, true);
				if (timeout != -1) {
					// socket option 5, given the timeout in milliseconds
					socket.setSocketOption((byte) 5, timeout * 1000);
				}
			} catch (Exception e) {
				throw new SmtpException("Error connecting to server: " + host + " on port " + port);
			}

			is = socket.openInputStream();
			os = socket.openOutputStream();

			reader = new LineReader(is);

			StringBuilder sb = new StringBuilder(512);


			// Consumes the server greeting, because `sendCommand` expects each reply to follow the
			// command it sends.
			reader.readLine();
			// Authentication runs only when both user and password are non-blank; otherwise the
			// session opens with HELO.
			if (!StringUtil.isBlank(user) && !StringUtil.isBlank(password)) {
				sendCommand("EHLO " + localName);


				boolean plainSuccess = false;

				// A 4xx or 5xx reply to any PLAIN step throws `SmtpException` from `sendCommand`,
				// which leaves `plainSuccess` false and triggers the LOGIN attempt. The PLAIN
				// credential is Base64 of NUL, user, NUL, password.
				try {
					sendCommand("AUTH PLAIN");
					String authString = "\0" + user + "\0" + plainPassword;
					byte[] authBytes = authString.getBytes();
					byte[] encoded = ApplicationHelpers.base64Encode(authBytes);
					authString = new String(encoded, 0, encoded.length);
					sendCommand(authString);
					plainSuccess = true;
				} catch (Exception ex) {
					// falls back to AUTH LOGIN below
				}

				// LOGIN sends the Base64 user and password as separate lines, one per server
				// prompt.
				if (!plainSuccess) {
					sendCommand("AUTH LOGIN");
					sendCommand(encode(user));
					sendCommand(encode(plainPassword));
				}
			} else {
				sendCommand("HELO " + localName);
			}


			sendCommand("MAIL FROM: <" + from + ">");

			// Each list is split on commas, and every entry gets its own RCPT TO. Bcc addresses
			// appear only here and never in the header lines below.
			if (to != null) {
				String[] _to = StringUtil.split(to, ",");
				for (int i = 0; i < _to.length; i++) {

					sendCommand("RCPT TO: <" + _to[i] + ">");
				}
			}

			if (cc != null) {
				String[] _cc = StringUtil.split(cc, ",");
				for (int i = 0; i < _cc.length; i++) {

					sendCommand("RCPT TO: <" + _cc[i] + ">");
				}
			}

			if (bcc != null) {
				String[] _bcc = StringUtil.split(bcc, ",");
				for (int i = 0; i < _bcc.length; i++) {

					sendCommand("RCPT TO: <" + _bcc[i] + ">");
				}
			}


			// After DATA the server replies only after the final dot, so the headers and content
			// are written straight to `os` rather than through `sendCommand`.
			sendCommand("DATA");

			sb.append("From: ");
			sb.append(from);
			sb.append("\r\n");

			if (to != null) {
				sb.append("To: ");
				sb.append(to);
				sb.append("\r\n");
			}

			if (cc != null) {
				sb.append("Cc: ");
				sb.append(cc);
				sb.append("\r\n");
			}

			sb.append("Subject: ");
			sb.append(subject);
			sb.append("\r\n");
			sb.append("X-Mailer: Example CMx Series mail client");
			sb.append("\r\n");
			// The default priority 3 adds no `X-Priority` header.
			if (priority != 3) {
				sb.append("X-Priority: " + priority);
				sb.append("\r\n");
			}

			if (multipart) {
				sb.append("MIME-Version: 1.0");
				sb.append("\r\n");
				sb.append("Content-Type: multipart/mixed; boundary=\"" + BOUNDARY + "\"");
				sb.append("\r\n");
			}

			// Only multipart mail ends the headers here. For a single part, `writeBody`'s
			// `Content-Type` line joins the header block, and its blank line ends it.
			if (multipart) {
				sb.append("\r\n");
			}


			os.write(sb.toString().getBytes());
			os.flush();
		} catch (Exception e) {
			disconnect();
			// `SmtpException` and any other failure reach the caller wrapped in an `IOException`.
			throw new IOException(e);
		}
	}

	public final void writeBody(InputStream in, boolean useHtml, String charset) throws IOException, SmtpException {
		try {
			ensureConnected();

			byte[] buf = new byte[512];
			int read = 0;

			StringBuilder sb = new StringBuilder(100);
			if (multipart) {
				sb.append("--");
				sb.append(BOUNDARY);
				sb.append("\r\n");
			}

			if (useHtml) {
				sb.append("Content-Type: text/html; charset=\"").append(charset).append("\"");
			} else {
				sb.append("Content-Type: text/plain; charset=\"").append(charset).append("\"");
			}
			sb.append("\r\n");

			sb.append("\r\n");

			os.write(sb.toString().getBytes());
			os.flush();

			// Carried across reads so that a '.' opening a 512-byte chunk after a '\n' ending the
			// previous one is still doubled. The charset only labels the part; the bytes are
			// copied as read.
			boolean lineStart = true;
			while ((read = in.read(buf, 0, 512)) > 0) {
				lineStart = writeDotStuffed(buf, read, lineStart);
				os.flush();
			}

			if (multipart) {
				os.write("\r\n".getBytes());
			}

		} catch (IOException ioex) {
			Event.EXCEPTION.fireEvent(toString(), ioex);
			disconnect();
			throw ioex;
		} catch (SmtpException smtpex) {
			Event.EXCEPTION.fireEvent(toString(), smtpex);
			disconnect();
			throw smtpex;
		}
	}

	public final void addAttachment(InputStream in, String filename) throws IOException, SmtpException {
		try {
			ensureConnected();
			if (!multipart) {
				throw new SmtpException("Not multipart");
			}

			StringBuilder sb = new StringBuilder(512);
			sb.append("--");
			sb.append(BOUNDARY);
			sb.append("\r\n");
			sb.append("Content-Type: application/octet-stream");
			sb.append("\r\n");
			sb.append("Content-Transfer-Encoding: base64");
			sb.append("\r\n");
			sb.append("Content-Disposition: attachment; filename=");
			sb.append("\"");
			sb.append(filename);
			sb.append("\"");
			sb.append("\r\n");
			sb.append("\r\n");

			os.write(sb.toString().getBytes());
			os.flush();

			byte[] buf = new byte[512];
			int read = 0;

			// Base64 output contains no '.', so attachment data needs no dot-stuffing.
			Base64OutputStream uuenc = new Base64OutputStream(os);
			while ((read = in.read(buf, 0, 512)) > 0) {
				uuenc.write(buf, 0, read);
			}

			uuenc.flush();
			os.write("\r\n".getBytes());
		} catch (IOException ioex) {
			disconnect();
			throw ioex;
		} catch (SmtpException smtpex) {
			disconnect();
			throw smtpex;
		}
	}

	public final void quit() throws IOException, SmtpException {
		if (socket != null) {
			if (!finished) {
				try {
					ensureConnected();

					StringBuilder sb = new StringBuilder(50);
					// For multipart this sends "--BOUNDARY--", CRLF, then CRLF, "." and the CRLF
					// added by `sendCommand`, ending the data with the line ".".
					if (multipart) {
						sb.append("--");
						sb.append(BOUNDARY);
						sb.append("--");
						sb.append("\r\n");
					}
					sb.append("\r\n");
					sb.append(".");

					sendCommand(sb.toString());

					finished = true;
				} catch (IOException ioex) {
					disconnect();
					throw ioex;
				} catch (SmtpException smtpex) {
					disconnect();
					throw smtpex;
				}
			}

			// Errors on QUIT are ignored because the message was already accepted at the
			// end-of-data reply.
			try {
				sendCommand("QUIT");
			} catch (Exception e) {
			}
			disconnect();
		}
	}

	/**
	 * A null command only reads a reply. Lines with '-' at index 3 continue the reply: "250-a"
	 * then "250 b" return "250-a b". A reply starting with 4 or 5 throws with its full text.
	 */
	private String sendCommand(String cmd) throws IOException, SmtpException {
		if (cmd != null) {
			StringBuilder sb = new StringBuilder(cmd.length() + 2);
			sb.append(cmd);
			sb.append("\r\n");
			os.write(sb.toString().getBytes());
			os.flush();
		}

		String line = reader.readLine();
		String result = line;

		while (line.length() >= 4 && line.charAt(3) == '-') {
			line = reader.readLine();
			result += line.substring(3);
		}

		char first = result.charAt(0);
		if (first == '4' || first == '5') {
			throw new SmtpException(result);
		}
		return result;
	}

	/**
	 * Doubles each '.' that begins a line. With `lineStart` false, "a\n.b" is written as "a\n"
	 * then "." then ".b", giving "a\n..b", and false is returned for the next chunk.
	 */
	private boolean writeDotStuffed(byte[] buf, int len, boolean lineStart) throws IOException {
		int start = 0;
		for (int i = 0; i < len; i++) {
			if (lineStart && buf[i] == '.') {
				os.write(buf, start, i - start);
				os.write('.');
				start = i;
			}
			lineStart = buf[i] == '\n';
		}
		os.write(buf, start, len - start);
		return lineStart;
	}

	private static String encode(String s) {
		byte[] bytes = s.getBytes();
		byte[] encoded = ApplicationHelpers.base64EncodeBytes(bytes, bytes.length);
		return new String(encoded, 0, encoded.length);
	}


	/**
	 * Nulling each field makes `ensureConnected` fail and lets `connect` start fresh.
	 */
	private void disconnect() throws IOException {
		if (is != null) {
			is.close();
			is = null;
		}
		if (os != null) {
			os.close();
			os = null;
		}
		if (reader != null) {
			reader.close();
			reader = null;
		}
		if (socket != null) {
			socket.close();
			socket = null;
		}
		finished = false;
	}


	@Override
	public final String toString() {
		return "me.net.smtp";
	}


	public final void setFrom(String newFrom) {
		from = StringUtil.removeChars(newFrom, ", ");
	}


	public final void setTo(String newTo) {
		to = newTo;
	}


	public final void setCc(String newCc) {
		cc = newCc;
	}


	public final void setBcc(String newBcc) {
		bcc = newBcc;
	}


	public final void setMultipart(boolean newMPart) {
		multipart = newMPart;
	}


	public final void setSubject(String newSubject) {
		subject = newSubject;
	}


	public final void setPriority(int newPriority) {
		priority = newPriority;
	}

	/**
	 * The socket is null before `connect` and after any `disconnect`.
	 */
	private void ensureConnected() throws SmtpException {
		if (socket == null) {
			throw new SmtpException("Connection closed");
		}
	}
}
