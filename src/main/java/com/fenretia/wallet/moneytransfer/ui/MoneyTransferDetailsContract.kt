/*
 * Declares what the money-transfer details screen can ask its presenter to do, bound to
 * MoneyTransferDetailsView through MoneyTransferPresenter. Most calls pass the MoneyTransferData
 * being built, so the caller owns that object while the presenter writes into it or hands it on to
 * the view.
 */
package com.fenretia.wallet.moneytransfer.ui

import app.moneytransfer.base.MoneyTransferPresenter
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument

interface MoneyTransferDetailsContract : MoneyTransferPresenter<MoneyTransferDetailsView> {

    fun reload()

    fun showPaymentOption(moneyTransferData: MoneyTransferData)

    /**
     * hasSavedState chooses between only reapplying savedTitleRes and rendering the details from
     * scratch.
     */
    fun restoreState(moneyTransferData: MoneyTransferData,
                     hasSavedState: Boolean,
                     savedTitleRes: Int?)

    fun showInstrument(moneyTransferData: MoneyTransferData,
                       instrument: PaymentInstrument)

    fun showRepresentative(moneyTransferRepresentative: MoneyTransferStepHost)

    fun updateRecipient(moneyTransferData: MoneyTransferData,
                        recipientData: Map<String, String>,
                        shouldRecreateFragment: Boolean)

    /**
     * Unlike updateRecipient, this also stores recipientFields, and the step reported by from
     * decides whether the view is first reset to its default content.
     */
    fun submitRecipient(moneyTransferData: MoneyTransferData,
                        recipientData: Map<String, String>,
                        recipientFields: List<PaymentInstrumentField>,
                        recipientType: TransferType,
                        from: MoneyTransferStepHost)

    fun showPaymentDetails(moneyTransferData: MoneyTransferData)

    fun showStep(moneyTransferData: MoneyTransferData, moneyTransferStep: MoneyTransferStep)

    fun showSummaryDetails(moneyTransferData: MoneyTransferData)
}
