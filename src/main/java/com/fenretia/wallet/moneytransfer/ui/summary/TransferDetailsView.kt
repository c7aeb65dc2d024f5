/*
 * Lists the callbacks a presenter uses to fill the transfer details screen.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import app.moneytransfer.base.MoneyTransferView

interface TransferDetailsView : MoneyTransferView {
    /**
     * The presenter calls this before adding detail rows, and the activity clears its row
     * container here.
     */
    fun showRecipientName(name: String)
    fun showDetailRow(displayKey: String, displayValue: String)
    fun showDetailRowWithDialPrefix(displayKey: String, displayValue: String, dialPrefix: String)
    fun showTransferMessage(transferMessage: String)
    fun showPromoBonus(totalAmount: String, bonusAmount: String)
    fun showCashbackBonus(totalAmount: String, bonusAmount: String)
    fun showRewardBonus(totalAmount: String, bonusAmount: String)
}
