/*
 * loadContent loads no data first; it only hands showContent to the base presenter's applyOnView.
 */
package content.ui

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

internal class ContentPresenterImpl(presenterFacade: ModelProvider) : BasePresenter<ContentView>(presenterFacade), ContentPresenter {

    override fun loadContent() {
        applyOnView { showContent() }
    }

}
