package com.fenretia.wallet.prepaid.ui.pin.setup

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

/**
 * View side of the two-step PIN setup. The return methods end the screen.
 */
interface PrepaidCardPinSetupView : ProgressErrorView {

    fun hideSetupPin()

    fun hideRepeatPin()

    fun showSetupPin()

    fun showRepeatPin()

    fun clearSetupAnimation()

    fun clearRepeatAnimation()

    fun clearSetupPinEntry()

    /**
     * switch views and set the pin entry listener to output 1
     * @param setupPinTitle title for the main setup screen
     */
    fun switchToSetupPin(@StringRes setupPinTitle: Int)

    /**
     * switch views and set the pin entry listener to output 2
     * @param entries [last entered pin] last entered pin
     */
    fun switchToRepeatPin(entries: IntArray)

    /**
     * set the error text of the repeat layout
     * @param errorMessage [error text] text shown as error message
     */
    fun showRepeatPinError(@StringRes errorMessage: Int)

    /**
     * set the error text of the setup layout
     * @param errorMessage [error text] text shown as error message
     */
    fun showSetupPinError(@StringRes errorMessage: Int)

    /**
     * reset the repeat pin entry
     */
    fun resetRepeatPinEntry()

    /**
     * Finishes with RESULT_OK and the PIN as a string extra.
     */
    fun returnSkrillPin(cardPin: String)

    fun returnPpcPin(pin: String)

    /**
     * close the activity
     */
    fun close()
}
