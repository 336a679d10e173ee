package util;

import java.io.IOException;

/**
 * The strings hidden in the push service (its server's URL and request headers). Nothing is
 * decoded: decode and decodeBase64 refuse, so the token upload to that server does not happen.
 */
public final class StringDecoder {

    /**
     * Always throws; callers must handle the IOException.
     */
    public static String decode(String encoded) throws IOException {
        throw new IOException("hidden string not decoded");
    }

    /**
     * Always throws; callers must handle the IOException.
     */
    public static String decodeBase64(String encoded) throws IOException {
        throw new IOException("hidden string not decoded");
    }

    /** Keeps a header value to printable ASCII; null becomes "". */
    public static String sanitizeHeaderValue(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Keeps 0x20..0x7E only; CR, LF and all non-ASCII drop out, e.g. "é" vanishes.
            if (c >= 0x20 && c < 0x7f) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
