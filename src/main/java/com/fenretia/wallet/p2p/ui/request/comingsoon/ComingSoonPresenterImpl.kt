/*
 * Answers the coming-soon screen's button press by asking the attached view, through
 * BasePresenter's applyOnView helper, to close itself; it keeps no state of its own.
 */
package com.fenretia.wallet.p2p.ui.request.comingsoon

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

internal class ComingSoonPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<ComingSoonView>(presenterFacade), ComingSoonPresenter {

    override fun onPrimaryButtonClicked() {
        applyOnView { close() }
    }
}
