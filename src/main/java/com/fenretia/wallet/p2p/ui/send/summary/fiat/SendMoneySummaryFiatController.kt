/*
 * Presenter contract for the fiat summary screen, adding a payment-option change.
 */
package com.fenretia.wallet.p2p.ui.send.summary.fiat

import contract.SendSummaryView

interface SendMoneySummaryFiatController : SendSummaryView<SendMoneySummaryFiatView> {

    fun onChangePaymentOption()
}
