package hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex digests of device ids. */
public final class HashUtil {

    /** The MD5 digest of the text as lower-case hex. */
    public static String hash(String text) {
        try {
            // UTF-8 keeps the digest independent of the device charset; MD5 gives 16 bytes, so 32
            // hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // & 0xff stops negative bytes from sign-extending; %02x pads, e.g. 10 becomes
                // "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
