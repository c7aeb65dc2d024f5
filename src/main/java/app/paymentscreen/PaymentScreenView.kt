package app.paymentscreen

import app.auth3.ProgressErrorView

/**
 * Adds loading and error display on top of ProgressErrorView.
 */
interface PaymentScreenView: ProgressErrorView {
    fun hideLoading()
    fun showError()
}
