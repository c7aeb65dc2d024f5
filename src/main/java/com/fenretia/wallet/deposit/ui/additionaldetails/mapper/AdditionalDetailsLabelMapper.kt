/*
 * Turns deposit extra-data field types into the text a form shows: a placeholder, a label, a dial
 * prefix and a phone hint, read from Android string resources. Session storage supplies the values
 * that the document label and the prefix depend on, and each call reads it again, so results
 * follow the current session.
 */
package com.fenretia.wallet.deposit.ui.additionaldetails.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import deposit6.ExtraDataType
import session.SessionStorage
import strings.AppStrings

internal class AdditionalDetailsLabelMapper(
    private val sessionStorage: SessionStorage,
    private val resources: Resources
) {
    fun getPlaceholder(labelId: ExtraDataType): String {
        // This when has no else branch, so it covers every ExtraDataType entry, and adding an
        // entry needs a new case here and in getLabel; only the Interac e-Transfer email type gets
        // a placeholder.
        return when (labelId) {
            ExtraDataType.CPF, ExtraDataType.ADDRESS_STATE, ExtraDataType.MBWAY_PHONE_NUMBER,
            ExtraDataType.BIZUM_PHONE_NUMBER,
            ExtraDataType.UNKNOWN -> {
                ""
            }

            ExtraDataType.INTERAC_ETRANSFER_EMAIL -> resources.getString(
                AppStrings.emailPlaceholder
            )
        }
    }

    fun getLabel(labelId: ExtraDataType): String {
        return when (labelId) {
            ExtraDataType.CPF -> buildDocumentLabel()
            ExtraDataType.ADDRESS_STATE -> resources.getString(AppStrings.stateLabel)
            ExtraDataType.MBWAY_PHONE_NUMBER, ExtraDataType.BIZUM_PHONE_NUMBER ->
                resources.getString(
                    AppStrings.phoneNumberLabel
                )

            ExtraDataType.INTERAC_ETRANSFER_EMAIL -> resources.getString(
                AppStrings.emailLabel
            )

            ExtraDataType.UNKNOWN -> {
                ""
            }
        }
    }

    private fun buildDocumentLabel(): String {
        // The value from getPhoneNumber is matched against three-letter codes, and any unlisted
        // code or null gives an empty type and so the generic label.
        val documentType = documentTypeForCountry(sessionStorage.getPhoneNumber())
        val labelText = if (documentType.isEmpty()) {
            resources.getString(AppStrings.documentIdLabel)
        } else {
            resources.getString(AppStrings.documentIdLabelWithType, documentType)
        }
        return labelText
    }

    private fun documentTypeForCountry(countryCodeId: String?) = when (countryCodeId) {
        "ARG" -> "DNI"
        "BRA" -> "CPF"
        "CHL" -> "RUT"
        "CHN" -> "ID"
        "COL" -> "CC"
        "IND" -> "PAN"
        "MEX" -> "CURP/RFC/IFE"
        "MOR" -> "CIN/CNIE"
        "PER" -> "DNI"
        "URU" -> "DNI/CI"
        else -> ""
    }

    fun getPrefixForLabel(labelId: ExtraDataType): String {
        return when (labelId) {
            ExtraDataType.MBWAY_PHONE_NUMBER -> "+351"
            else -> {
                // For every type except MB WAY the prefix is the text before the first space of
                // the customer's mobile number, or the whole number if it has no space; a missing
                // customer or number gives an empty string.
                sessionStorage.customer?.mobileNumber?.split(" ")?.first() ?: ""
            }
        }
    }

    /**
     * Any hint other than the two known keys, null included, gives an empty string.
     */
    fun getPhoneHint(hint: String?) = when (hint) {
        "MBWAY_PHONE_HINT" -> {
            resources.getString(AppStrings.mbwayPhoneHint)
        }
        "BIZUM_PHONE_HINT" -> {
            resources.getString(AppStrings.bizumPhoneHint)
        }
        else -> ""
    }

    companion object {
        /**
         * These constants equal the literal hint key and the MB WAY prefix used above.
         */
        @VisibleForTesting
        const val MBWAY_PHONE_HINT = "MBWAY_PHONE_HINT"

        @VisibleForTesting
        const val PORTUGAL_DIAL_PREFIX_CODE = "+351"
    }
}
