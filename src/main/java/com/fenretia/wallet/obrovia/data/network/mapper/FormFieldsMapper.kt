/*
 * Builds the key/value form fields for a request: the app language code, three consent values read
 * from the data store, then caller-supplied fields. Callers use mapDynamicFieldsToFormFields from
 * a coroutine, since the data-store reads suspend.
 */
package com.fenretia.wallet.obrovia.data.network.mapper

import app.factory.LanguageCodeProvider
import com.fenretia.wallet.obrovia.data.network.model.FormFieldObjectRequest
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore

class FormFieldsMapper constructor(
    private val appLanguageProvider: LanguageCodeProvider,
    private val dataStore: ObroViaDataStore,
) {

    /**
     * Each value is the stored preference's toString form.
     */
    private suspend fun getDataPreferencesFormFields(): List<FormFieldObjectRequest> {
        return listOf(
            FormFieldObjectRequest(
                key = ANALYTICS_CONSENT_KEY,
                value = dataStore.getPrefAnalyticsEnabled().toString()
            ),
            FormFieldObjectRequest(
                key = PERFORMANCE_CONSENT_KEY,
                value = dataStore.getPrefPerformanceEnabled().toString()
            ),
            FormFieldObjectRequest(
                key = TARGETING_CONSENT_KEY,
                value = dataStore.getPrefTargetingEnabled().toString()
            )
        )
    }

    suspend fun mapDynamicFieldsToFormFields(
        variableNameToFieldValueMap: Map<String, String>
    ): List<FormFieldObjectRequest> {
        // Order is fixed: language, the three consent fields, then map entries in the map's
        // iteration order. Keys are not deduplicated, so a map key equal to a built-in key yields
        // two fields, and an empty map gives exactly four fields.
        val fields = mutableListOf<FormFieldObjectRequest>()
            .apply {
                add(FormFieldObjectRequest(LANGUAGE_KEY, appLanguageProvider.getLanguageCode()))
                addAll(getDataPreferencesFormFields())
                addAll(variableNameToFieldValueMap.map { FormFieldObjectRequest(it.key, it.value) })
            }
        return fields
    }

    private companion object {

        const val LANGUAGE_KEY = "language"

        const val ANALYTICS_CONSENT_KEY = "mobileDataUsageConsentAnalytics"

        const val PERFORMANCE_CONSENT_KEY = "mobileDataUsageConsentPerformance"

        const val TARGETING_CONSENT_KEY = "mobileDataUsageConsentTargeting"
    }
}
