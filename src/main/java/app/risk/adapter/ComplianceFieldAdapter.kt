package app.risk.adapter

import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkComplianceField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Builds a Moshi factory that picks a NetworkComplianceField subtype from the type property of
 * each JSON object. Seven labels map to six subtypes, because TITLE and DESCRIPTION both decode as
 * LabelField.
 */
object ComplianceFieldAdapter {
    /**
     * Because LabelField is registered under two labels, the decoded type alone cannot tell a
     * title from a description. An unknown or missing label fails parsing, since no default value
     * is given.
     */
    fun createFactory(): JsonAdapter.Factory {
        return PolymorphicJsonAdapterFactory.of(
            NetworkComplianceField::class.java,
            JSON_KEY
        ).withSubtype(
            NetworkComplianceField.DropdownField::class.java,
            DROPDOWN
        )
            .withSubtype(
                NetworkComplianceField.LabelField::class.java,
                DESCRIPTION
            )
            .withSubtype(
                NetworkComplianceField.LabelField::class.java,
                TITLE
            )
            .withSubtype(
                NetworkComplianceField.TextAreaField::class.java,
                TEXT_AREA
            )
            .withSubtype(
                NetworkComplianceField.TextInputField::class.java,
                TEXT_INPUT
            )
            .withSubtype(
                NetworkComplianceField.FileUploadField::class.java,
                FILE_UPLOAD
            ).withSubtype(
                NetworkComplianceField.RadioButtonGroupField::class.java,
                RADIO_BUTTON_GROUP
            )
    }

    /**
     * This JSON property's value selects which field subtype is built.
     */
    private const val JSON_KEY = "type"
    private const val DROPDOWN = "DROPDOWN"
    private const val TEXT_AREA = "TEXT_AREA"
    private const val TEXT_INPUT = "TEXT_INPUT"
    private const val TITLE = "TITLE"
    private const val DESCRIPTION = "DESCRIPTION"
    private const val FILE_UPLOAD = "FILE_UPLOAD"
    private const val RADIO_BUTTON_GROUP = "RADIO_BUTTON_GROUP"
}
