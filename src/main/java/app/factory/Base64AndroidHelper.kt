package app.factory

import android.util.Base64

/**
 * Wraps android.util.Base64 so the encoding can be replaced in tests. The Play Integrity nonce
 * must be web-safe Base64 without line wrapping.
 */
class Base64AndroidHelper {

    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)
}
