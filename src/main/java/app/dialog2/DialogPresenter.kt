/*
 * Handles the close request by calling close on the attached view through applyOnView.
 */
package app.dialog2

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class DialogPresenter(presenterFacade: ModelProvider) : BasePresenter<DialogView>(presenterFacade),
    DialogContract {

    override fun onCloseRequested() = applyOnView { close() }
}
