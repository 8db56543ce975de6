/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, and derives both the
 * key and the IV from the caller's password string. Each public call first runs initKeyAndIv,
 * which turns the seed into salt bytes, creates the static cipher, and obtains a 16-byte key plus
 * a block-sized IV from deriveKeyAndIv, storing them in the static fields. The call then
 * initialises that cipher and runs doFinal. The derivation is deterministic, so the same password
 * always gives the same key and IV, which is what lets decrypt reverse encrypt. Every call
 * overwrites the static cipher, key and IV.
 */
package jd.wjlogin_sdk.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A symmetric-key cipher that encrypts or decrypts data using the AES algorithm
 * with CBC mode and PKCS5 padding.
 * <p>
 * The key and IV are derived from a password and a fixed salt by repeated
 * SHA-1 digests, each block being hashed 5 times.
 */
public final class AesCipher {

    // Key derivation constants
    private static final int MESSAGE_DIGEST_ITERATIONS = 5;
    /**
     * deriveKeyAndIv divides this by 8, so 128 gives a 16-byte AES key. A value that is not a
     * multiple of 8 would round down.
     */
    private static final int KEY_SIZE_BITS = 128;
    /**
     * This must parse as a long, or Long.parseLong throws NumberFormatException. The bytes it
     * produces must also number at least 8, because deriveKeyAndIv feeds exactly the first 8 salt
     * bytes to the digest.
     */
    private static final String SEED_STRING = "2305843009213693951";

    // Cryptographic algorithm identifiers
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String DIGEST_ALGORITHM = "SHA-1";
    private static final String KEY_ALGORITHM = "AES";

    // Shared cipher state
    private static Cipher cipher;
    private static SecretKeySpec secretKeySpec;
    private static IvParameterSpec ivParameterSpec;

    private static final int ZERO = 0;
    private static final int ONE = 1;

    /**
     * Initialises the {@link SecretKeySpec} and {@link IvParameterSpec}
     * derived from the supplied password string.
     *
     * @param password the raw password whose bytes are used to derive the key
     * @throws NoSuchAlgorithmException if the digest or cipher algorithm is unavailable
     * @throws NoSuchPaddingException   if the cipher padding scheme is unavailable
     */
    private static void initKeyAndIv(String password)
            throws NoSuchAlgorithmException, NoSuchPaddingException {

        // Derive the salt bytes from the numeric seed string
        byte[] salt = getSeedBytes();
        // A new Cipher instance is created on every call and replaces the shared static one.
        cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);

        // For AES, getBlockSize returns 16, so the IV is 16 bytes. Key plus IV then need 32 digest
        // bytes, which takes two 20-byte SHA-1 passes.
        int blockSize = cipher.getBlockSize();
        // String.getBytes() uses the platform default charset, so for non-ASCII passwords the
        // derived key depends on that charset.
        byte[] keyMaterial = password.getBytes();

        // The password bytes serve as the key material and the seed bytes as the salt, and every
        // derived block is hashed MESSAGE_DIGEST_ITERATIONS times.
        byte[][] keyAndIv = deriveKeyAndIv(KEY_SIZE_BITS, blockSize, digest, salt, keyMaterial, MESSAGE_DIGEST_ITERATIONS);

        // keyAndIv[0] holds exactly the key bytes and keyAndIv[1] holds exactly the IV bytes,
        // because deriveKeyAndIv allocates both arrays at their final sizes.
        secretKeySpec = new SecretKeySpec(keyAndIv[0], KEY_ALGORITHM);
        ivParameterSpec = new IvParameterSpec(keyAndIv[1]);
    }

    /**
     * Returns the salt bytes from the hard-coded seed string.
     *
     * @return the bytes of the long parsed from {@link #SEED_STRING}
     */
    private static byte[] getSeedBytes() {
        return ByteUtil.longToByte(Long.parseLong(SEED_STRING));
    }

    /**
     * Encrypts the supplied data with AES CBC / PKCS5Padding, using the
     * specified password as the key source.
     *
     * @param plainText the data to encrypt
     * @param wordkey   the password (used as the key source)
     * @return the encrypted cipher-text bytes
     */
    public static byte[] encrypt(byte[] plainText, String wordkey)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // The key and IV are re-derived on every call, so encrypt needs no earlier setup. The
        // password alone decides the key and IV used.
        initKeyAndIv(wordkey);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    /**
     * Derives a key and IV from the supplied password and salt using
     * repeated application of the message digest.
     */
    private static byte[][] deriveKeyAndIv(int desiredKeyBits, int desiredIvBytes,
                                           MessageDigest digest,
                                           byte[] salt, byte[] password,
                                           int iterations) {
        // Both output arrays are allocated at their final lengths up front, and the loop below
        // fills them in place.
        byte[][] result = new byte[2][];
        result[0] = new byte[desiredKeyBits / 8];
        result[1] = new byte[desiredIvBytes];

        if (password == null) {
            return result;
        }

        byte[] hash = null;
        int iteration = 0;
        int keyOffset = 0;
        int keyRemaining = desiredKeyBits / 8;
        int ivOffset = 0;
        int ivRemaining = desiredIvBytes;

        // Each pass hashes the previous pass's hash (from the second pass on), then the password,
        // then 8 salt bytes, and rehashes the result iterations-1 more times. With SHA-1's 20-byte
        // output, a 16-byte key and a 16-byte IV work out as follows. Pass one fills all 16 key
        // bytes and IV bytes 0-3 from hash bytes 16-19. Pass two puts its first 12 bytes into IV
        // bytes 4-15. Both counters then reach zero and the loop ends.
        while (true) {
            digest.reset();

            // On the first pass there is no previous hash yet. From then on, chaining the prior
            // digest in makes each block depend on all earlier ones.
            if (iteration > 0) {
                digest.update(hash);
            }
            digest.update(password);
            if (salt != null) {
                // update(salt, 0, 8) throws if the salt is shorter than 8 bytes.
                digest.update(salt, 0, 8);
            }
            hash = digest.digest();

            // Re-hash the digest for the remaining rounds
            for (int iter = 1; iter < iterations; iter++) {
                digest.reset();
                digest.update(hash);
                hash = digest.digest();
            }

            int hashOffset = 0;

            // Copy part of the hash into the key buffer
            if (keyRemaining > 0) {
                // Key bytes are taken first from each hash. The loop stops at the end of the hash,
                // so a key longer than one digest continues in the next pass.
                while (keyRemaining != 0 && hashOffset != hash.length) {
                    result[0][keyOffset++] = hash[hashOffset++];
                    --keyRemaining;
                }
            }

            // Copy part of the hash into the IV buffer
            if (desiredIvBytes > 0 && hashOffset != hash.length) {
                while (ivRemaining != 0 && hashOffset != hash.length) {
                    result[1][ivOffset++] = hash[hashOffset++];
                    --ivRemaining;
                }
            }

            if (keyRemaining == 0 && ivRemaining == 0) {
                break;
            }

            ++iteration;
        }

        // Clear the hash bytes for safety
        for (int i = 0; i < hash.length; ++i) {
            hash[i] = 0;
        }

        return result;
    }

    /**
     * Decrypts the supplied data with AES CBC / PKCS5Padding, using the
     * specified password as the key source.
     *
     * @param cipherText the data to decrypt
     * @param wordkey    the password (used as the key source)
     * @return the decrypted plain-text bytes
     */
    public static byte[] decrypt(byte[] cipherText, String wordkey)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // Decryption re-derives the same key and IV from the password, so it recovers the data
        // only with the password that encrypt used. A different password typically surfaces as a
        // BadPaddingException from doFinal.
        initKeyAndIv(wordkey);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(cipherText);
    }
}
