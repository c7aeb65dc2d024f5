/*
 * Derives a key from a shared secret by hashing one block. The block is built in a fixed order:
 * counter, encoded secret, a bit-length field, the algorithm id text, length-prefixed apu and apv,
 * then a label. The SHA variant comes from the secret's size in bits, so a 32-byte secret selects
 * SHA-256. A size with no matching SHA-<bits> digest, such as 16 bytes, makes getInstance fail,
 * and that failure surfaces as a KdfException. The two methods differ only in the length field,
 * the label and how much of the digest becomes the key.
 */
package com.solretix.challenge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class ConcatKdf {
	/**
	 * Written first as a fixed value; only one hash round is run, so the output is never longer
	 * than one digest.
	 */
	private static final byte[] counter = new byte[] { 0, 0, 0, 1 };
	private static final byte[] zeroLength = new byte[] { 0, 0, 0, 0 };
	private static final byte[] encryptionLabel = new byte[] { 69, 110, 99, 114, 121, 112, 116, 105, 111, 110 };
	private static final byte[] integrityLabel = new byte[] { 73, 110, 116, 101, 103, 114, 105, 116, 121 };

	/**
	 * Example: a 32-byte secret gives len 256, writes 128 as the length field, hashes with SHA-256
	 * and keeps the first 16 of the 32 digest bytes as an AES key.
	 */
	public static SecretKey deriveAesKey(SecretKey key, crypto.AlgorithmId algorithmId, byte[] apu, byte[] apv)
			throws crypto.KdfException {
		ByteArrayOutputStream input = new ByteArrayOutputStream();
		int len;
		try {
			input.write(counter);
			byte[] encoded = key.getEncoded();
			input.write(encoded);

			// key length in bits
			len = encoded.length << 3;
			// Half the secret's bit length, matching the size of the AES key cut from the digest
			// below.
			input.write(IntBytes.toBytes(len / 2));

			input.write(algorithmId.toString().getBytes(Charsets2.CHARSET));

			// A null apu is written as four zero bytes with no data after them; a non-null one is
			// written as its length, then its bytes.
			if (apu != null) {
				input.write(IntBytes.toBytes(apu.length));
				input.write(apu);
			} else {
				input.write(zeroLength);
			}

			if (apv != null) {
				input.write(IntBytes.toBytes(apv.length));
				input.write(apv);
			} else {
				input.write(zeroLength);
			}

			input.write(encryptionLabel);
		} catch (IOException e) {
			throw new crypto.KdfException(e.getMessage(), e);
		}

		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("SHA-" + String.valueOf(len));
		} catch (NoSuchAlgorithmException e) {
			throw new crypto.KdfException(e.getMessage(), e);
		}

		byte[] result = messageDigest.digest(input.toByteArray());

		// the AES key is the first half of the digest
		byte[] aesKey = new byte[result.length / 2];
		System.arraycopy(result, 0, aesKey, 0, aesKey.length);

		return new SecretKeySpec(aesKey, "AES");
	}

	/**
	 * Example: a 32-byte secret writes 256 as the length field and returns the whole SHA-256
	 * digest as a 32-byte key named HMACSHA256.
	 */
	public static SecretKey deriveHmacKey(SecretKey key, crypto.AlgorithmId algorithmId, byte[] apu, byte[] apv)
			throws crypto.KdfException {
		ByteArrayOutputStream input = new ByteArrayOutputStream();
		int len;
		try {
			input.write(counter);
			byte[] encoded = key.getEncoded();
			input.write(encoded);

			// key length in bits
			len = encoded.length << 3;
			input.write(IntBytes.toBytes(len));

			input.write(algorithmId.toString().getBytes(Charsets2.CHARSET));

			if (apu != null) {
				input.write(IntBytes.toBytes(apu.length));
				input.write(apu);
			} else {
				input.write(zeroLength);
			}

			if (apv != null) {
				input.write(IntBytes.toBytes(apv.length));
				input.write(apv);
			} else {
				input.write(zeroLength);
			}

			input.write(integrityLabel);
		} catch (IOException e) {
			throw new crypto.KdfException(e.getMessage(), e);
		}

		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("SHA-" + String.valueOf(len));
		} catch (NoSuchAlgorithmException e) {
			throw new crypto.KdfException(e.getMessage(), e);
		}

		// Unlike the AES case, the full digest is the key, so the key is as long as the secret.
		return new SecretKeySpec(messageDigest.digest(input.toByteArray()), "HMACSHA" + String.valueOf(len));
	}
}
