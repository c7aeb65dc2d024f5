/*
 * Lists the operations the presenter drives on the activation screen: revealing inputs, setting
 * the date, toggling the continue button, showing dialogs and starting later screens. Progress and
 * error display come from ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.activate

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.card.types.LocationSource
import app.model5.PrepaidCardConfiguration
import java.util.Calendar

interface PrepaidCardActivateView : ProgressErrorView {
    fun navigateToPrepaid(prepaidConfiguration: PrepaidCardConfiguration)
    fun setDateOfBirth(formattedDateOfBirth: String, dateOfBirth: Calendar)
    fun showCardActivatedDialog()
    fun showDatePicker()
    fun openSetPinInfo(cardId: String, provider: LocationSource)
    fun hideKeyboard()
    /**
     * Titles arrive as string resource ids that the view resolves. The PIN is passed as text,
     * together with its display time in seconds.
     */
    fun showPinDialog(
        @StringRes ppcToolbarTitleResourceId: Int,
        @StringRes ppcTitleResourceId: Int,
        currentPin: String,
        pinSecondsToBeDisplayed: Int,
        cardId: String
    )
    fun showOkDialog(dialogMessage: String)
    fun showDobInput()
    fun showLastFourInput()
    fun showCvvInput()
    fun showPanInput()
    fun showPanError(error : String?)
    fun setContinueEnabled(enable : Boolean)
    fun showDisclaimer(disclaimerText : String)
}
