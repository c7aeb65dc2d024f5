/*
 * Declares the withdraw status screen's presenter calls on top of MvpPresenter bound to
 * WithdrawStatusActions. showStatus accepts a missing success model and error texts, but its
 * next-best-action list is non-null.
 */
package com.fenretia.wallet.withdraw.ui.status

import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.mvp.MvpPresenter
import app.withdraw.WithdrawSuccess

interface WithdrawStatusContract : MvpPresenter<WithdrawStatusActions> {
    fun showStatus(
        status: WithdrawStatus,
        withdrawSuccessDomainModel: WithdrawSuccess?,
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>,
    )

    fun showActionButton(buttonAction: WithdrawAction)

    fun showLoading()

    fun resetPin()
}
