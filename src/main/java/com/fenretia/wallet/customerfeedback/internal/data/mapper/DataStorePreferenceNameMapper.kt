package com.fenretia.wallet.customerfeedback.internal.data.mapper

/**
 * It is used to create the DataStore preference name for a specific survey type.
 */
internal class DataStorePreferenceNameMapper {

    /**
     * Generates the preference key name used in DataStore.
     *
     * @param type The survey type used to generate the preference key.
     * @return The unique preference key name as a string.
     */
    fun preferenceNameFor(type: String): String {
        // Kotlin's lowercase() ignores the device locale, so a type gives the same key everywhere;
        // "CsatDeposit" gives "next_csatdeposit_survey_time".
        val lowercaseType = type.lowercase()
        return "next_${lowercaseType}_survey_time"
    }

    companion object
}
