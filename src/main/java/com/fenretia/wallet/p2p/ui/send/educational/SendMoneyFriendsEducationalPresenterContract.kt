/*
 * The actions the educational screen's view forwards to its presenter.
 */
package com.fenretia.wallet.p2p.ui.send.educational

import app.mvp.MvpPresenter

interface SendMoneyFriendsEducationalPresenterContract : MvpPresenter<SendMoneyFriendsEducationalView> {
    fun loadPages()
    fun onTurnOnBtnClicked()
    fun onSkipClicked()
}
