/*
 * Fiat summary screen contract: the shared summary view plus hooks for pending-intent launches,
 * instrument deposits and payment-option selection.
 */
package com.fenretia.wallet.p2p.ui.send.summary.fiat

import android.app.PendingIntent
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryView

interface SendMoneySummaryFiatView : SendMoneySummaryView {

    fun launchIntentSender(requestCode: Int, intent: PendingIntent)

    fun submitInstrument(instrumentId: String, requestCode: Int)

    fun openPaymentOptions()
}
