package app.risk.adapter

import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Builds a Moshi factory that reads and writes NetworkComplianceAction by its action property. It
 * maps VISIBLE, ENABLED and REQUIRED to BeVisible, BeEnabled and BeRequired.
 */
object ComplianceActionAdapter {
    /**
     * No default value is set, so an unknown or missing action label makes decoding fail with a
     * JSON data error.
     */
    fun createFactory(): JsonAdapter.Factory {
        return PolymorphicJsonAdapterFactory.of(
            NetworkComplianceAction::class.java,
            JSON_KEY
        ).withSubtype(
            NetworkComplianceAction.BeVisible::class.java,
            VISIBILITY
        )
            .withSubtype(
                NetworkComplianceAction.BeEnabled::class.java,
                ENABLE
            )
            .withSubtype(
                NetworkComplianceAction.BeRequired::class.java,
                MAKE_REQUIRED
            )
    }

    /**
     * This JSON property's value selects the subtype.
     */
    private const val JSON_KEY = "action"
    private const val VISIBILITY = "VISIBLE"
    private const val ENABLE = "ENABLED"
    private const val MAKE_REQUIRED = "REQUIRED"
}
