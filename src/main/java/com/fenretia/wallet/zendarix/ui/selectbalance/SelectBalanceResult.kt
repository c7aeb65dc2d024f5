/*
 * Outcome of the select-balance screen: either the picked instrument or a cancellation with no
 * payload.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import payment.confirmation.PaymentInstrumentUiModel

sealed class SelectBalanceResult {

    data class Success(
        val instrumentUiModel: PaymentInstrumentUiModel,
    ) : SelectBalanceResult()

    data object Canceled : SelectBalanceResult()
}
