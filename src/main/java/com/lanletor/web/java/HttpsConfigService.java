/*
 * Manages one of three JKS keystores in the certificate directory, chosen by the constructor
 * argument, and lets callers list, inspect, add, delete and re-password its entries. Every public
 * operation first goes through loadKeyStore, which reads the whole file into memory. The methods
 * that change entries then edit the in-memory KeyStore and rewrite the complete file. The boolean,
 * list and map methods throw no checked exceptions: failures are reported through Event.EXCEPTION
 * and signalled by false or by an empty or partial result.
 */
package com.lanletor.web.java;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpsConfigService {
	/**
	 * Keys accepted by the constructor; each selects a different keystore file.
	 */
	public static final String HTTPS_PUSH_TRUSTSTORE = "push";

	public static final String CLIENT_AUTH_TRUSTSTORE = "client";

	public static final String SERVER_TRUSTSTORE = "server";

	/**
	 * Null when the constructor was given a key other than the three constants.
	 */
	private File truststoreFile;

	/**
	 * Builds the path by appending the file name directly to the getCertDir() string; for the
	 * server store the name comes from the web.server.ssl.cert setting, default testcert.jks.
	 */
	public HttpsConfigService(String truststore) {
		if (CLIENT_AUTH_TRUSTSTORE.equals(truststore)) {
			truststoreFile = new File(PathManager.getPaths().getCertDir() + "truststore.jks");
		} else if (HTTPS_PUSH_TRUSTSTORE.equals(truststore)) {
			truststoreFile = new File(PathManager.getPaths().getCertDir() + "httpstruststore.jks");
		} else if (SERVER_TRUSTSTORE.equals(truststore)) {
			truststoreFile = new File(PathManager.getPaths().getCertDir()
					+ PathManager.getCommonConfig().getString("web.server.ssl.cert", "testcert.jks"));
		}
	}

	public KeyStore loadKeyStore(String password) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		FileInputStream fis = null;
		KeyStore ks = null;
		try {
			// When the file is absent fis stays null, and KeyStore.load(null, …) creates a new
			// empty keystore instead of failing.
			if (truststoreFile.exists()) {
				fis = new FileInputStream(truststoreFile);
			}
			ks = KeyStore.getInstance("JKS");
			// A null password loads the entries without verifying the store's integrity, which is
			// how the listing methods read it without credentials.
			ks.load(fis, password == null ? null : password.toCharArray());
		} finally {
			close(fis);
		}
		return ks;
	}

	public boolean changePassword(String oldPassword, String newPassword) {
		FileOutputStream fos = null;
		boolean retval = false;
		try {
			KeyStore ks = loadKeyStore(oldPassword);
			// The output stream is opened only after loading succeeded, because opening it
			// truncates the file; a wrong old password therefore leaves the file untouched.
			fos = new FileOutputStream(truststoreFile);
			// If the file did not exist, an empty keystore is written under the new password.
			ks.store(fos, newPassword.toCharArray());
			retval = true;
		} catch (IOException | GeneralSecurityException exc) {
			Event.EXCEPTION.fireEvent(toString(), exc);
		} finally {
			close(fos);
		}
		return retval;
	}

	public boolean addPublicCert(String password, InputStream is, String alias) {
		boolean retval = false;
		FileOutputStream fos = null;
		try {
			KeyStore ks = loadKeyStore(password);
			// Removing an existing alias first lets the new certificate replace any entry under
			// that name, including a key entry that setCertificateEntry would otherwise reject.
			if (ks.containsAlias(alias)) {
				ks.deleteEntry(alias);
			}
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			// The caller's stream is read but not closed here.
			X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
			ks.setCertificateEntry(alias, cert);
			// Save the new keystore contents
			fos = new FileOutputStream(truststoreFile);
			// The rewritten store is protected by the same password that was used to load it.
			ks.store(fos, password.toCharArray());
			retval = true;
		} catch (Exception exc) {
			Event.EXCEPTION.fireEvent(toString(), exc);
		} finally {
			close(fos);
		}
		return retval;
	}

	public boolean deletePublicCert(String password, String alias) {
		boolean retval = false;
		FileOutputStream fos = null;
		try {
			KeyStore ks = loadKeyStore(password);
			// An absent alias is not an error: the store is still rewritten and true is returned.
			if (ks.containsAlias(alias)) {
				ks.deleteEntry(alias);
			}
			// Save the new keystore contents
			fos = new FileOutputStream(truststoreFile);
			ks.store(fos, password.toCharArray());
			retval = true;
		} catch (Exception exc) {
			Event.EXCEPTION.fireEvent(toString(), exc);
		} finally {
			close(fos);
		}
		return retval;
	}

	/**
	 * Close failures are only reported, so a finally block never replaces the method's result or
	 * exception.
	 */
	private void close(Closeable resource) {
		if (resource != null) {
			try {
				resource.close();
			} catch (IOException exc) {
				Event.EXCEPTION.fireEvent(toString(), exc);
			}
		}
	}

	public List<String[]> listPublicCert() {
		List<String[]> cl = new ArrayList<>();
		try {
			KeyStore ks = loadKeyStore(null);
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				// Only trusted certificate entries are listed; private key entries are described
				// by getPrivateCertInfo instead.
				if (ks.entryInstanceOf(alias, KeyStore.TrustedCertificateEntry.class)) {
					// Each row holds the alias, the certificate's hex MD5 fingerprint and the
					// alias again.
					String[] row = new String[3];
					row[0] = alias;
					Certificate cert = ks.getCertificate(alias);
					row[1] = getCertFingerPrint(cert);
					row[2] = alias;
					cl.add(row);
				}
			}
		} catch (Exception exc) {
			// An exception in the middle of the loop keeps the rows already added.
			Event.EXCEPTION.fireEvent(toString(), exc);
		}
		return cl;
	}

	public Map<String, String> getPrivateCertInfo() {
		Map<String, String> clientauthcertInfo = new HashMap<>();
		try {
			KeyStore ks = loadKeyStore(null);
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (ks.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class)) {
					// The same keys are overwritten for each private key entry, so with several
					// such entries the map describes the last one enumerated; with none it stays
					// empty.
					clientauthcertInfo.put("alias", alias);
					X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
					clientauthcertInfo.put("md5", getCertFingerPrint(cert));
					clientauthcertInfo.put("owner", cert.getSubjectX500Principal().getName());
					clientauthcertInfo.put("issuer", cert.getIssuerX500Principal().getName());
					// Validity dates are formatted as yyyy-MM-dd in the JVM's default time zone.
					clientauthcertInfo.put("validto", new SimpleDateFormat("yyyy-MM-dd").format(cert.getNotAfter()));
					clientauthcertInfo.put("validfrom", new SimpleDateFormat("yyyy-MM-dd").format(cert.getNotBefore()));
					clientauthcertInfo.put("snr", cert.getSerialNumber().toString());
				}
			}
		} catch (Exception exc) {
			Event.EXCEPTION.fireEvent(toString(), exc);
		}
		return clientauthcertInfo;
	}

	/**
	 * Hashes the certificate's encoded form with MD5 and renders the digest through
	 * StringUtil.toHexString.
	 */
	private String getCertFingerPrint(final Certificate cert) throws CertificateEncodingException, NoSuchAlgorithmException {
		byte[] encCert = cert.getEncoded();
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] md5bytes = md.digest(encCert);
		return StringUtil.toHexString(md5bytes);
	}

	/**
	 * Used as the source name for every exception event this class reports.
	 */
	@Override
	public String toString() {
		return "HttpsConfigService";
	}
}
