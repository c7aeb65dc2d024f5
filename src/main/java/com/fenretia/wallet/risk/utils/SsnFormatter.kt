/*
 * String helpers that strip separator symbols from text or insert them at fixed indices.
 */
package com.fenretia.wallet.risk.utils

fun String.removeSeparators(separatorSymbol: String = "-"): String {
    return replace(separatorSymbol, "")
}

/**
 * Positions are indices into the unseparated input, e.g. "123456789" with [3, 5] gives
 * "123-45-6789".
 */
fun String.insertSeparators(
    separatorsPositions: IntArray = SsnFormattingTextWatcher.SEPARATORS_POSITION,
    separatorSymbol: String = "-"
): String {
    val stringBuilder = StringBuilder()
    this.forEachIndexed { index, char ->
        stringBuilder.append(if (index in separatorsPositions) "$separatorSymbol$char" else char)
    }
    return stringBuilder.toString()
}
