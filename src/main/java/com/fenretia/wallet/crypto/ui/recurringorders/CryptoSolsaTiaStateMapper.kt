/*
 * Turns a restored CryptoSolsaTiaState into a CurrenciesDataHolder only when every field is
 * present, so a null state or any single null field yields null.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

class CryptoSolsaTiaStateMapper {
    fun toDetails(state: CryptoSolsaTiaState?): CurrenciesDataHolder? {
        return state?.let {
            // Each elvis returns null from toDetails and not just from the let block, and passing
            // these checks lets the fields be used as non-null below.
            state.selectedBaseCurrency ?: return null
            state.selectedQuoteCurrency ?: return null
            state.minAmount ?: return null
            state.feeFactor ?: return null
            state.baseCurrencies ?: return null
            state.fees ?: return null

            CurrenciesDataHolder(
                state.minAmount,
                state.baseCurrencies,
                state.selectedBaseCurrency,
                state.selectedQuoteCurrency,
                state.feeFactor,
                state.fees
            )
        }
    }
}
