/*
 * Encrypts strings with AES-GCM under a key derived from a password by PBKDF2-HMAC-SHA256. Each
 * result is one Base64 string holding a fresh random salt, an IV and the ciphertext. `decrypt`
 * reverses that layout and returns its input unchanged when the input is not Base64 or too short,
 * so plain values pass through.
 */
package com.lanletor.me.net.smtp;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PasswordCipher {

	private static final int SALT_LEN = 16;
	private static final int IV_LEN = 12;
	/**
	 * No key is cached, so each `encrypt` and `decrypt` call runs all 100,000 iterations.
	 */
	private static final int ITERATIONS = 100_000;
	private static final int KEY_LEN = 256;
	private static final int TAG_LEN = 128;

	private static final SecureRandom RNG = new SecureRandom();

	private final char[] password;

	public PasswordCipher(String passwd) {
		this.password = passwd.toCharArray();
	}

	/**
	 * The same password and salt always give the same 256-bit key, which is how `decrypt` rebuilds
	 * the key from the stored salt.
	 */
	private SecretKey deriveKey(byte[] salt) throws Exception {
		PBEKeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, KEY_LEN);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
		byte[] keyBytes = factory.generateSecret(spec).getEncoded();
		return new SecretKeySpec(keyBytes, "AES");
	}

	public final String encrypt(String plainText) throws Exception {
		byte[] salt = new byte[SALT_LEN];
		RNG.nextBytes(salt);
		SecretKey key = deriveKey(salt);
		byte[] iv = new byte[IV_LEN];
		RNG.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LEN, iv));
		byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
		// Bytes 0-15 hold the salt, 16-27 the IV, and the rest the ciphertext with the 16-byte GCM
		// tag appended by `doFinal`. A 5-byte plaintext gives 16 + 12 + 5 + 16 = 49 bytes, or 68
		// Base64 characters.
		byte[] combined = new byte[SALT_LEN + IV_LEN + cipherText.length];
		System.arraycopy(salt, 0, combined, 0, SALT_LEN);
		System.arraycopy(iv, 0, combined, SALT_LEN, IV_LEN);
		System.arraycopy(cipherText, 0, combined, SALT_LEN + IV_LEN, cipherText.length);
		return Base64.getEncoder().encodeToString(combined);
	}

	public final String decrypt(String encryptedValue) throws Exception {
		byte[] combined;
		try {
			combined = Base64.getDecoder().decode(encryptedValue);
		} catch (Exception e) {
			// Input that is not valid Base64 is taken as an unencrypted value and returned as is.
			return encryptedValue;
		}

		if (combined.length < SALT_LEN + IV_LEN + TAG_LEN / 8) {
			// Too short to hold salt, IV and tag, so it is treated as unencrypted too.
			return encryptedValue;
		}
		int cipherLen = combined.length - SALT_LEN - IV_LEN;
		byte[] salt = new byte[SALT_LEN];
		byte[] iv = new byte[IV_LEN];
		byte[] cipherText = new byte[cipherLen];
		System.arraycopy(combined, 0, salt, 0, SALT_LEN);
		System.arraycopy(combined, SALT_LEN, iv, 0, IV_LEN);
		System.arraycopy(combined, SALT_LEN + IV_LEN, cipherText, 0, cipherLen);
		SecretKey key = deriveKey(salt);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LEN, iv));
		// A wrong key or altered bytes fail the GCM tag check and throw here instead of returning
		// wrong text.
		byte[] plainBytes = cipher.doFinal(cipherText);
		return new String(plainBytes, StandardCharsets.UTF_8);
	}
}
