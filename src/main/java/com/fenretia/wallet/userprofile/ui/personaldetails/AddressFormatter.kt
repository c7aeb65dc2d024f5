package com.fenretia.wallet.userprofile.ui.personaldetails

internal object AddressFormatter {
    /**
     * The checks run before trimming, so "  " returns "" and " NA " returns "NA".
     */
    fun normalizeOrNull(value: String?): String? =
        value?.trimToNull()

    // Null for empty, "null" or "NA" values, otherwise the trimmed value.
    private fun String?.trimToNull(): String? =
        this?.takeIf { it.isNotEmpty() }
            ?.takeUnless { it.equals("null", ignoreCase = true) }
            ?.takeUnless { it.equals("NA", ignoreCase = true) }
            ?.trim()
}
