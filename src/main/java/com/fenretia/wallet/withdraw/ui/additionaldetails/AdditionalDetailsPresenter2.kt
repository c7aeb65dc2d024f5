/*
 * Presenter contract for loading a payment method's details and submitting field values keyed by
 * integer.
 */
package com.fenretia.wallet.withdraw.ui.additionaldetails

import app.form.DynamicView
import app.mvp.MvpPresenter
import payment.method.PaymentMethod

internal interface AdditionalDetailsPresenter2 : MvpPresenter<AdditionalDetailsView> {

    fun loadDetails(details: PaymentMethod)

    fun showFormFields(views: Map<Int, DynamicView>, details: PaymentMethod)
}
