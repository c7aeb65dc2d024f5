/*
 * Drives the suspended-account view through applyOnView.
 */
package app.suspended

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class SuspendedPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<SuspendedView>(presenterFacade), SuspendedPresenterContract {

    override fun showSuspended(suspendedMessage: String) {
        // The suspended state is shown first, then the banner with the supplied message.
        applyOnView {
            showAccountSuspended()
            showSuspendedBanner(suspendedMessage)
        }
    }

    override fun onDismiss() {
        applyOnView {
            closeView()
        }
    }
}
