package com.fenretia.wallet.prepaid.ui.pin.setup

import androidx.annotation.StringRes
import app.mvp.MvpPresenter

/**
 * Drives the two-step PIN flow. The view passes its current state into each call.
 */
interface PrepaidCardPinSetupPresenter :
    MvpPresenter<PrepaidCardPinSetupView> {

    /*
    * Applies custom-title
    * */
    fun applyTitle(@StringRes title: Int)

    /**
     * SlideOutAnimation is finished
     * @param isRepeat flag, if the pin has been repeated
     */
    fun onSlideOutEnd(isRepeat: Boolean)

    /**
     * Receives the same state the view saves, so the presenter can decide whether back leaves the
     * screen or returns to setup.
     */
    fun onBackPressed(isRepeat: Boolean, pinRegex: String?, @StringRes title: Int)

    /**
     * SlideInAnimation is started
     * @param isRepeat flag, if the pin has been repeated
     */
    fun onSlideInStart(isRepeat: Boolean)

    /**
     * SlideInAnimation is finished
     * @param isRepeat flag, if the pin has been repeated
     */
    fun onSlideInEnd(isRepeat: Boolean)

    /**
     * handle the SetupPinResults
     * @param isRepeat result of repeat pin animation
     * @param firstPin the entered pin
     * @param secondPin the previously entered pin
     */
    fun validatePin(isRepeat: Boolean, firstPin: IntArray, secondPin: IntArray?, pinRegex: String?, startForResult: Boolean, @StringRes title: Int)

    /**
     * show setup animation
     * @param isRepeat result of repeat pin animation
     */
    fun showPreviousPin(isRepeat: Boolean, pinRegex: String?, @StringRes title: Int)
}
