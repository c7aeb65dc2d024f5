/*
 * Declares the callbacks a status screen forwards to its presenter. Every enrollment callback
 * takes a nullable model, so implementations must handle its absence.
 */
package com.fenretia.wallet.zendarix.ui.status

import activation.sca.ScaResult2
import app.mvp.MvpPresenter
import payment.confirmation.RenneNixEnrollmentUiModel as DeliveryAddressUiModel
import payment.confirmation.TransactionStatusUiModel

interface ZendaRixStatusActions : MvpPresenter<ZendaRixStatusView> {
    fun onRenneNixConfirmed(renneNixEnrollmentUiModel: DeliveryAddressUiModel?)
    fun onRenneNixRetried(renneNixEnrollmentUiModel: DeliveryAddressUiModel?)
    fun onNotNowClicked(renneNixEnrollmentUiModel: DeliveryAddressUiModel?)
    fun onTransactionStatusReceived(transactionStatusUiModel: TransactionStatusUiModel)
    fun onCloseClicked()
    /**
     * Carries the enrollment model with the SCA outcome so that a successful challenge can repeat
     * the create call.
     */
    fun onScaResult(result: ScaResult2, renneNixEnrollmentUiModel: DeliveryAddressUiModel?)
    fun onDismissed()
}
