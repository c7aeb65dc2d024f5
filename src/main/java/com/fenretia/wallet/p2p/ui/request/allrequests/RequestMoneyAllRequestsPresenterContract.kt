/*
 * Presenter contract with one action, loading the requests list.
 */
package com.fenretia.wallet.p2p.ui.request.allrequests

import app.mvp.MvpPresenter

interface RequestMoneyAllRequestsPresenterContract : MvpPresenter<RequestMoneyAllRequestsView> {

    fun loadRequests()
}
