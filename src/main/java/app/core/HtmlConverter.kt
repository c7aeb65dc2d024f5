/*
 * Turns HTML into text with HtmlCompat legacy mode; sanitizeHtml also drops spans by converting to
 * String, and returns null for null.
 */
package app.core

import androidx.core.text.HtmlCompat
import session.HtmlFormatter

class HtmlConverter : HtmlFormatter {
    override fun toPlainText(html: String): CharSequence {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun sanitizeHtml(html: String?): String? {
        return html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
    }
}
