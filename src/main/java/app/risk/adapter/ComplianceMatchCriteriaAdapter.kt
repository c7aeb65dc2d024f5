/*
 * Builds a Moshi factory that reads NetworkMatchCriteria by its type property: OPTIONS maps to
 * ContainsTextOptionsIds, MATCH_REGEX to MatchRegex and EMPTY_FIELD to IsEmpty.
 */
package app.risk.adapter

import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkMatchCriteria
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ComplianceMatchCriteriaAdapter {
    /**
     * Any other label, or a missing one, fails decoding because no default subtype is set.
     */
    fun createFactory(): JsonAdapter.Factory {
        return PolymorphicJsonAdapterFactory.of(
            NetworkMatchCriteria::class.java,
            JSON_KEY
        )
            .withSubtype(
                NetworkMatchCriteria.ContainsTextOptionsIds::class.java,
                OPTIONS
            )
            .withSubtype(
                NetworkMatchCriteria.MatchRegex::class.java,
                MATCH_REGEX
            )
            .withSubtype(
                NetworkMatchCriteria.IsEmpty::class.java,
                EMPTY_FIELD
            )
    }

    /**
     * Each factory is registered for its own base type, so reusing the key name type here does not
     * clash with the field adapter.
     */
    private const val JSON_KEY = "type"
    private const val OPTIONS = "OPTIONS"
    private const val MATCH_REGEX = "MATCH_REGEX"
    private const val EMPTY_FIELD = "EMPTY_FIELD"
}
