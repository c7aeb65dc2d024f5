/*
 * Converts HTML to a plain CharSequence, and the sanitizer accepts null and may return null.
 */
package session

interface HtmlFormatter {
    fun toPlainText(html: String): CharSequence
    fun sanitizeHtml(html: String?): String?
}
