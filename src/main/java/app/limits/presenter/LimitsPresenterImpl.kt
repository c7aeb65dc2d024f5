/*
 * A limits presenter that only switches view states: init shows the content and hides progress,
 * while the secondary action shows an error.
 */
package app.limits.presenter

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class LimitsPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<LimitsView>(presenterFacade), LimitsPresenter {

    override fun onSecondaryAction() {
        applyOnView { showError() }
    }

    override fun init() {
        applyOnView {
            showContent()
            hideProgress()
        }
    }
}
