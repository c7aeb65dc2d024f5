/*
 * Resolves a remittance field's error key to a localized message: a private lookup returns a
 * string resource id or 0, and the public method reads that id or falls back to the generic
 * message.
 */
package com.fenretia.wallet.moneytransfer.domain.remittancefields

import android.content.res.Resources
import androidx.annotation.StringRes
import walletcommons.R as WalletCommonsR

internal class RemittanceFieldErrorMessageResolver(
    private val res: Resources
) {

    // Returns 0 when the key has no dedicated message
    @StringRes
    private fun resolveErrorRes(errorKey: String): Int = when (errorKey) {
        REMITTANCE_FIELD_INVALID_BIC_FORMAT -> WalletCommonsR.string.wallet_commons_08_212
        REMITTANCE_FIELD_CYRILIC_LETTERS_ONLY -> WalletCommonsR.string.wallet_commons_08_213
        else -> 0
    }

    fun resolveErrorMessage(errorKey: String?): String {
        // Null keys and keys that map to 0 both end at the fallback; for example
        // "cyrillicLettersOnly" reads 08_213, while "unknownKey" reads 08_209.
        return errorKey?.let { resolveErrorRes(it).takeIf { res -> res != 0 }?.let { res -> this.res.getString(res) } }
            ?: res.getString(WalletCommonsR.string.wallet_commons_08_209)
    }

    companion object {
        const val REMITTANCE_FIELD_INVALID_BIC_FORMAT = "bicFormatNineDigitsRequired"
        const val REMITTANCE_FIELD_CYRILIC_LETTERS_ONLY = "cyrillicLettersOnly"
    }
}
