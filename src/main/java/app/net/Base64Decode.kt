/*
 * Decodes a Base64 string into text in the given charset, UTF-8 by default.
 */
package app.net

import android.util.Base64
import java.nio.charset.Charset

fun String.decodeBase64(charset: Charset = Charsets.UTF_8): String {
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return String(decodedBytes, charset)
}
