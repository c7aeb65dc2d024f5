/*
 * Adapts Android's Base64 to TextTransformer: one method decodes Base64 to text, the other encodes
 * text using flags the caller supplies.
 */
package app.core

import android.util.Base64
import session.TextTransformer

class Base64Codec : TextTransformer {
    override fun normalizeText(text: String): String {
        // Malformed Base64 throws IllegalArgumentException instead of returning text.
        return String(Base64.decode(text, Base64.DEFAULT))
    }

    override fun applyFlags(input: String, flags: Int): String {
        return Base64.encodeToString(input.toByteArray(), flags)
    }
}
