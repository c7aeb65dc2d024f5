/*
 * Presenter for the force-update screen: it turns the update click into an openPlayStore call on
 * the view, and it records a screen view named force_update_screen each time the screen starts.
 */
package com.solvibex.skrillpayments.v2.ui.maintenance

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import contract.ForceUpdatePresenterContract
import contract.ForceUpdateView
import app.auth3.ModelProvider as PresenterFacade

class ForceUpdatePresenter(presenterFacade: PresenterFacade) : BasePresenter<ForceUpdateView>(presenterFacade),
    ForceUpdatePresenterContract {

    override fun onUpdateClicked() {
        applyOnView {
            openPlayStore()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        tracker.trackScreen("force_update_screen", owner)
    }
}
