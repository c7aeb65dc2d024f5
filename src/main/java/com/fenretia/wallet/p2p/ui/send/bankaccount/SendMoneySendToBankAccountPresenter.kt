/*
 * Presenter contract for the bank-account send screen, with a single submit action.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount

import app.mvp.MvpPresenter

interface SendMoneySendToBankAccountPresenter : MvpPresenter<SendMoneySendToBankAccountView> {

    fun submit()
}
