package app.recaptcha

import java.security.MessageDigest

/**
 * SHA-256 of a text, as lower-case hex (the customer id hash stored with each account).
 */
class MessageHasher {
    fun hash(message: String): String =
        MessageDigest.getInstance("SHA-256").digest(message.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
