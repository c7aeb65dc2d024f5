/*
 * Payment screen view that can hide loading and show an error.
 */
package app.paymentscreen

import app.auth3.ProgressErrorView

interface PaymentScreenView: ProgressErrorView {
    override fun hideLoading()
    fun showError()
}
