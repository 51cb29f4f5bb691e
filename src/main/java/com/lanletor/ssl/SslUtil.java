package com.lanletor.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Names of the system properties that hold the key and trust stores, and the SSL context of the
 * web server's HTTPS listener built from them.
 */
public final class SslUtil
{
	/** Trust store for connections this program opens (e-mail, HTTP, FTP reports ...). */
	public static final String OUTGOING_TRUSTSTORE = "com.lanletor.ssl.outgoing.truststore";
	/** Key store with the web server's certificate and key. */
	public static final String KEYSTORE = "com.lanletor.ssl.keystore";
	public static final String KEYSTORE_PASSWORD = "com.lanletor.ssl.keystore.password";
	public static final String KEYSTORE_KEY_PASSWORD = "com.lanletor.ssl.keystore.keypassword";

	private SslUtil()
	{
	}

	/**
	 * SSL context of the HTTPS listener: the key from KEYSTORE, and the client certificates
	 * trusted by javax.net.ssl.trustStore when that file exists.
	 */
	public static SSLContext createIncomingSSLContext() throws IOException
	{
		try
		{
			final KeyStore keyStore = KeyStore.getInstance(new File(System.getProperty(KEYSTORE)),
					System.getProperty(KEYSTORE_PASSWORD, "").toCharArray());
			final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, System.getProperty(KEYSTORE_KEY_PASSWORD, "").toCharArray());

			TrustManagerFactory tmf = null;
			final String trustStorePath = System.getProperty("javax.net.ssl.trustStore");
			if (trustStorePath != null && new File(trustStorePath).isFile())
			{
				final KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				try (InputStream in = new FileInputStream(trustStorePath))
				{
					final String password = System.getProperty("javax.net.ssl.trustStorePassword");
					trustStore.load(in, password == null ? null : password.toCharArray());
				}
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(trustStore);
			}

			final SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), tmf == null ? null : tmf.getTrustManagers(), null);
			return context;
		}
		catch (GeneralSecurityException e)
		{
			throw new IOException("Failed to set up the HTTPS key store: " + e.getMessage(), e);
		}
	}
}
