/*
 * Stand-in for tdh.util.Basic64, the court software vendor's Base64 codec (not on Maven Central): text as
 * Base64 of its UTF-8 bytes, and back.
 */
package tdh.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Basic64 {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A null or blank text decodes to an empty text. */
    public static String decode(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }
}
