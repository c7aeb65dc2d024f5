/*
 * Turns a PIN-screen configuration and screen events into calls on PinShowView, each made through
 * applyOnView with the view as the lambda receiver. setConfiguration fills the screen's texts and
 * the optional button hint, and the remaining callbacks each map onto a single view action. Timer
 * expiry and the show-PIN tap are handled alike: both go through updateActivationView, which picks
 * the outcome from the afterActivation flag alone.
 */
package com.fenretia.wallet.prepaid.ui.pin.show

import com.fenretia.wallet.base.ui.BasePresenter
import paymentoptions.GooglePayEligibilityGate
import app.auth3.ModelProvider
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel

class PinShowPresenter(
    presenterFacade: ModelProvider,
    private val prepaidCardDashboardResolver: GooglePayEligibilityGate
) : BasePresenter<PinShowView>(presenterFacade), PrepaidCardShowPinPresenter {

    private fun updateActivationView(afterActivation: Boolean) {
        // When afterActivation is true, the message dialog opens with DIALOG_TYPE_ACTIVATION; when
        // it is false, the error view is shown instead, whichever callback triggered it.
        if (afterActivation) applyOnView {applyActivationDialog(this)} else applyOnView {applyErrorView(this)}
    }

    private fun applyActivationDialog(view: PinShowView) {
        view.showMessageDialog(DIALOG_TYPE_ACTIVATION)
    }

    private fun applyErrorView(view: PinShowView) {
        view.showError()
    }

    private fun applyToolbarTitle(configuration: PinScreenModel, view: PinShowView) {
        view.setToolbarTitle(configuration.toolbarTitle)
    }

    private fun applyTitle(title: String, view: PinShowView) {
        view.setTitle(title)
    }

    private fun applySubtitle(subtitle: String, view: PinShowView) {
        view.setSubtitle(subtitle)
    }

    private fun applyDescription(description: String, view: PinShowView) {
        view.setDescription(description)
    }

    private fun applyButtonHint(configuration: PinScreenModel, view: PinShowView) {
        view.showButtonHint(configuration.buttonCounterDescription, configuration.secondsToBeDisplayed)
    }

    private fun applyButtonText(buttonText: String, view: PinShowView) {
        view.setButtonText(buttonText)
    }

    private fun applyCloseScreen(view: PinShowView) {
        view.showCloseScreen()
    }

    private fun applySuccess(view: PinShowView) {
        view.showSuccess()
    }

    private fun applyNext(view: PinShowView) {
        view.showNext()
    }

    private fun applyBack(view: PinShowView) {
        view.showBackAction()
    }

    override fun setConfiguration(configuration: PinScreenModel) {
        // The toolbar title is always pushed. The nullable texts below are pushed only when
        // non-null, so a null value makes no setter call and leaves whatever the view already
        // shows.
        applyOnView { applyToolbarTitle(configuration, this) }
        configuration.title?.also { title -> applyOnView { applyTitle(title, this) } }
        configuration.subtitle?.also { subtitle -> applyOnView { applySubtitle(subtitle, this) } }
        configuration.description?.also { description -> applyOnView { applyDescription(description, this) } }
        // The hint needs both a positive count and some text. Seconds 0 with any text, or seconds
        // 5 with an empty description, sends no hint.
        if (configuration.secondsToBeDisplayed > 0 && configuration.buttonCounterDescription.isNotEmpty()) {
            applyOnView { applyButtonHint(configuration, this) }
        }
        // Button text is applied last, after the hint, so the view receives the hint before the
        // label.
        configuration.buttonText?.also { buttonText -> applyOnView { applyButtonText(buttonText, this) } }
    }

    override fun onViewPaused() {
        applyOnView { applyBack(this) }
    }

    override fun onDialogConfirmed() {
        applyOnView { applyCloseScreen(this) }
    }

    override fun onTimerExpired(afterActivation: Boolean) {
        updateActivationView(afterActivation)
    }

    override fun onShowPinClicked(afterActivation: Boolean) {
        updateActivationView(afterActivation)
    }

    override fun onViewAttached() {
        applyOnView { applyNext(this) }
    }

    /**
     * Cancelling the dialog leads to the success outcome, while confirming it closes the screen.
     */
    override fun onDialogCancelled() {
        applyOnView { applySuccess(this) }
    }

    companion object {
        /**
         * Id passed to showMessageDialog for the activation dialog.
         */
        const val DIALOG_TYPE_ACTIVATION = 168
    }
}
