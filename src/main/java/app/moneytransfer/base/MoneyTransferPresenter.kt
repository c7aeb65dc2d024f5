/*
 * Presenter contract for money-transfer screens, adding onRetry to MvpPresenter.
 */
package app.moneytransfer.base

import app.mvp.MvpPresenter

interface MoneyTransferPresenter<V : MoneyTransferView> : MvpPresenter<V> {
    fun onRetry()
}
