/*
 * Turns the update tap into an open-store call on the view.
 */
package app.raf.updateapp

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class RafUpdateAppPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<RafUpdateAppView>(presenterFacade), RafUpdateAppPresenter {

    /**
     * Inside applyOnView the block's receiver is the view, which is passed on as this.
     */
    override fun onUpdateClick() = applyOnView { openPlayStoreAction(this) }

    private fun openPlayStoreAction(view: RafUpdateAppView) {
        view.openPlayStore()
    }
}
