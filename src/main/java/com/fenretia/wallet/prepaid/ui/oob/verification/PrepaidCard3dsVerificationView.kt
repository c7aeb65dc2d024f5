/*
 * Methods the verification presenter calls to render the card and the pending charge, and then to
 * move on to the accepted or declined screen once the user decides.
 */
package com.fenretia.wallet.prepaid.ui.oob.verification

import androidx.annotation.DrawableRes
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.auth3.ProgressErrorView

interface PrepaidCard3dsVerificationView : ProgressErrorView {
    fun applyConfiguration(configuration: PrepaidCardConfigurationUiModel)

    fun showCardBrandAndDigits(cardBrand: String, lastFourDigits: String)

    fun showAmount(amount: String)

    fun showMerchantName(merchantName: String)

    fun showLastFourDigits(lastFourDigits: String)

    fun showCardBrandIcon(@DrawableRes cardBrandResId: Int)

    fun openDeclinedScreen()

    fun openAcceptedScreen()
}
