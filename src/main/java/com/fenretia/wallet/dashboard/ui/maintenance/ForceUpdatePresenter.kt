package com.fenretia.wallet.dashboard.ui.maintenance

import app.mvp.MvpPresenter

/**
 * Presenter contract for the update screen, whose button calls onUpdateRequested.
 */
interface ForceUpdatePresenter : MvpPresenter<ForceUpdateView> {

    fun onUpdateRequested()
}
