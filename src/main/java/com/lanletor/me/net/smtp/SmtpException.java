/*
 * Checked exception carrying a failed SMTP reply or client state error.
 */
package com.lanletor.me.net.smtp;

public class SmtpException extends Exception {
	public SmtpException(String m) {
		super(m);
	}
}
