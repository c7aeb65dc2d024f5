package com.fenretia.wallet.p2p.ui.send.summary

import android.app.Activity

/**
 * Opens the result screens after a summary payment. isFromCryptoFlow tells the result screen which
 * flow (crypto or fiat) finished; the crypto summary passes true, the fiat one false.
 */
interface SendMoneySummaryRouter {
    fun openTransactionSuccessful(from: Activity, isFromCryptoFlow: Boolean)

    fun openTransactionPending(from: Activity, isFromCryptoFlow: Boolean)

    fun openTransactionReview(from: Activity, isFromCryptoFlow: Boolean)
}
