package com.fenretia.wallet.userprofile.ui.personaldetails

internal object AddressFormatter {
    /**
     * The checks run after trimming, so "  " and " NA " return null.
     */
    fun normalizeOrNull(value: String?): String? =
        value?.trimToNull()

    // Null for empty, "null" or "NA" values, otherwise the trimmed value.
    private fun String?.trimToNull(): String? =
        this?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.takeUnless { it.equals("null", ignoreCase = true) }
            ?.takeUnless { it.equals("NA", ignoreCase = true) }
}
