/*
 * Supplies a regular expression for each country code to check an additional personal ID, and
 * tells whether a deposit option is one of three AstroPay offline types.
 */
package com.fenretia.wallet.deposit.domain.repository.util

import deposit6.AlternativeDepositOption
import deposit6.OptionType

class AdditionalPersonalIdHelper {

    /**
     * Only the IND pattern starts with a ^ anchor. A null or unlisted code gets the fallback,
     * which accepts any text that is not blank.
     */
    fun getValidationPattern(countryCodeId: String?) =
        when (countryCodeId) {
            "ARG" -> "[0-9]{7,12}"
            "BRA" -> "[0-9]{11,14}"
            "CHL" -> "[0-9A-Za-z]{8,9}"
            "CHN" -> "[0-9]{15,20}"
            "COL" -> "[0-9]{6,10}"
            "IND" -> "^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}"
            "MEX" -> "[a-zA-Z0-9]{10,18}"
            "MOR" -> "[a-zA-Z0-9]{5,20}"
            "PER" -> "[0-9]{8,9}"
            "URU" -> "[0-9]{6,8}"
            else -> "^(?!\\s*\$).+" // not blank
        }

    fun isAstroPayOfflineType(depositOptionType: OptionType) =
        depositOptionType == AlternativeDepositOption.ASTROPAY_OFFLINE_BANK
                || depositOptionType == AlternativeDepositOption.ASTROPAY_CASH
                || depositOptionType == AlternativeDepositOption.ASTROPAY_PIX

    companion object
}
