package app.ui.util2

/**
 * Returns true when [other] is not blank and equal to [value].
 */
fun matchesNonBlank(value: String?, other: String?) = matchesNonBlankInner(value, other)

/**
 * A null or blank other is never a match, even when value equals it. For example, ("", "") gives
 * false.
 */
private fun matchesNonBlankInner(value: String?, other: String?) =
    other != null && other.isNotBlank() && value == other
