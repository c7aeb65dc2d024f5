/*
 * Declares the display operations PinShowPresenter drives: configuration text setters, a message
 * dialog chosen by integer id, a timed button hint, and navigation or result outcomes.
 */
package com.fenretia.wallet.prepaid.ui.pin.show

import app.auth3.ProgressErrorView

interface PinShowView : ProgressErrorView {
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun setDescription(description: String)
    fun setButtonText(buttonText: String)
    fun setToolbarTitle(toolbarTitle: String)
    fun showMessageDialog(dialogId: Int)
    fun showCloseScreen()
    fun showNext()
    fun showSuccess()
    fun showButtonHint(buttonDescription: String, secondsToBeDisplayed: Int)
    fun showError()
    fun showBackAction()
}
