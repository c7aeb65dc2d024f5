/*
 * Turns a validation key into a localized message, using the generic message for any key without
 * its own text.
 */
package com.fenretia.wallet.moneytransfer.domain.mapper

import android.content.res.Resources
import walletcommons.R as WalletCommonsR

class SmtStringResourceMapper(private val resources: Resources) {

    fun getLocalizedString(resource: String): String {
        // Matching is exact and case-sensitive, so "CyrillicLettersOnly" gets the generic text.
        return when (resource) {
            "bicFormatNineDigitsRequired" -> resources.getString(WalletCommonsR.string.wallet_commons_08_212)
            "cyrillicLettersOnly" -> resources.getString(WalletCommonsR.string.wallet_commons_08_213)
            else -> resources.getString(WalletCommonsR.string.wallet_commons_08_209)
        }
    }

    companion object
}
