/*
 * Actions the options screen reports to its presenter: two card clicks and a confirmed dialog id.
 */
package com.fenretia.wallet.crypto.ui.withdraw.options

import app.mvp.MvpPresenter

interface EvmeBexOptionsPresenterContract : MvpPresenter<EvmeBexOptionsView> {

    fun onFiatBalanceCardClicked()

    fun onCryptoBalanceCardClicked()

    fun onDialogConfirmed(dialogId: Int)
}
