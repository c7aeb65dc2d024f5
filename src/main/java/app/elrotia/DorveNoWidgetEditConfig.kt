/*
 * Holds a title and subtitle with value semantics: two configs are equal exactly when both strings
 * match, and toString prints both.
 */
package app.elrotia

class DorveNoWidgetEditConfig(
    val title: String,
    val subtitle: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorveNoWidgetEditConfig) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    /**
     * Combines both fields as 31 * title hash + subtitle hash, in line with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String =
        "DorveNoWidgetEditConfig(title=$title, subtitle=$subtitle)"
}
