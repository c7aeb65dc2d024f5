/*
 * Turns a network WalletAccountResponse into a WalletAccount: a null id becomes an empty string,
 * null amounts become zero, a null primary flag becomes false, and a missing currency is built
 * from currencyCode.
 */
package com.fenretia.wallet.commons.data.network.mapper

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.commons.data.network.model.WalletAccountResponse
import java.math.BigDecimal
import wallet.model.WalletAccount

class WalletAccountMapper {

    /**
     * A primary account gets a non-crypto currency with 2 decimal places, false gives crypto with
     * 8, and a null flag gives non-crypto with 8.
     */
    private fun createFallbackCurrency(
        response: WalletAccountResponse
    ) = Currency(
        id = response.currencyCode.orEmpty(),
        isCrypto = response.isPrimary == false,
        decimalPlaces = if (response.isPrimary == true) 2 else 8
    )

    fun toWalletAccount(response: WalletAccountResponse): WalletAccount = with(response) {
        WalletAccount(
            id = id.orEmpty(),
            currency = currency ?: createFallbackCurrency(response = response),
            balance = balance ?: BigDecimal.ZERO,
            available = available ?: BigDecimal.ZERO,
            isPrimary = isPrimary ?: false
        )
    }

    companion object
}
