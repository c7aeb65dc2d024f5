package com.fenretia.wallet.p2p.ui.request.allrequests

import app.mvp.MvpPresenter

interface RequestMoneyAllRequestsPresenterContract : MvpPresenter {

    /**
     * Called on every start and on each swipe-to-refresh.
     */
    fun loadRequests()
}
