/*
 * Presenter operations the payment screen exposes: init, skip and retry.
 */
package app.paymentscreen

import app.mvp.MvpPresenter

interface PaymentScreenPresenterContract : MvpPresenter<PaymentScreenView> {
    fun init()
    fun onSkip()
    fun onRetry()
}
