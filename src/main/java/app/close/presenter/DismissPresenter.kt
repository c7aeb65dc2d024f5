/*
 * Presenter that turns a dismiss request into a close call on its view, made through the base
 * class's applyOnView.
 */
package app.close.presenter

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class DismissPresenter(presenterFacade: ModelProvider) :
    BasePresenter<DismissibleView>(presenterFacade), DismissablePresenter {

    override fun dismiss() {
        applyOnView(DismissibleView::close)
    }
}
