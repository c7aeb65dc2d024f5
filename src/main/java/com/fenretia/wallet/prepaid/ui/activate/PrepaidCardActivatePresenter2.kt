/*
 * Defines the contract for the activation presenter. The activity calls these methods with raw
 * field values and user events, and the presenter replies through PrepaidCardActivateView.
 */
package com.fenretia.wallet.prepaid.ui.activate

import app.cards3.DisclaimerType
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardActivateConfiguration
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import java.util.Calendar

interface PrepaidCardActivatePresenter2 : MvpPresenter<PrepaidCardActivateView> {
    fun onDobClicked()
    fun onDobPicked(year: Int, month: Int, dayOfMonth: Int)
    /**
     * Values arrive unvalidated and may be null or empty. dateOfBirth stays null until a date has
     * been picked.
     */
    fun onContinue(
        lastFourDigits: String?,
        cvv: String?,
        pan: String?,
        dateOfBirth: Calendar?,
        configuration: PrepaidCardActivateConfiguration
    )

    fun onLastFourChanged(value: String?)
    fun onCvvChanged(value: String?)
    fun onPanChanged(value: String?)
    fun onLastFourConfirmed(cardId: String)
    fun onPinRequested(cardId: String)

    /**
     * Called from every onCreate, including after recreation, with data taken from the launch
     * configuration.
     */
    fun onViewReady(availableActions: List<PrepaidCardAvailableActionConfiguration>, disclaimers : List<DisclaimerType>, expiryMonthYear: String?)
}
