/*
 * Calls the presenter makes on the details screen: header string resources, dynamic form fields, a
 * replacement payment method and closing.
 */
package com.fenretia.wallet.withdraw.ui.additionaldetails

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.form.FormField
import payment.method.PaymentMethod

internal interface AdditionalDetailsView : ProgressErrorView {

    fun closeScreen()

    fun showHeader(
        @StringRes toolbarTitleResId: Int,
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int
    )

    fun showDynamicFields(dynamicField: List<FormField>)

    fun setInstrumentDetails(details: PaymentMethod)
}
