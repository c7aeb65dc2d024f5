/*
 * Implements the update presenter by tracking a screen view on each start and asking the attached
 * view to redirectToStore when an update is requested.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class ForceUpdatePresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<ForceUpdateView>(presenterFacade), ForceUpdatePresenter {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        getAnalyticsTracker().trackScreen("force_update_screen", owner)
    }

    override fun onUpdateRequested() {
        applyOnView { redirectToStore() }
    }
}
