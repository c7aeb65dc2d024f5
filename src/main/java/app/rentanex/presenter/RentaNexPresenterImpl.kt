/*
 * init goes through applyOnView, which supplies the view as receiver to renderView; renderView
 * then asks the view to show the RentaNex screen.
 */
package app.rentanex.presenter

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class RentaNexPresenterImpl(presenterFacade: ModelProvider) : BasePresenter<RentaNexView>(presenterFacade), RentaNexPresenter2  {

    private fun renderView(view: RentaNexView) {
        view.showRentaNex()
    }

    override fun init() {
        applyOnView {
            renderView(this)
        }
    }
}
