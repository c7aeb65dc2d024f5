/*
 * Declares the screen actions the education presenter requests, from education content and banners
 * to dialogs, error display and navigation into the card apply steps. Progress and error handling
 * come from ProgressErrorView.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.education

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import benefit.BenefitItem

interface PrepaidCardEducationView : ProgressErrorView {
    fun showPersonalInfo(personalInfoConfig: PrepaidCardPersonalInfoConfiguration)
    fun showItems(items: List<BenefitItem>)
    fun showPhysicalCardInfo(applyInfoModel: PrepaidCardApplyInfoModel)
    /**
     * clickablePart is a substring of description; the presenter fills both from the same
     * lowercased terms title.
     */
    fun showClickableDescription(
        @StringRes title: Int,
        description: String,
        clickablePart: String
    )
    fun showOptionalBanner()
    fun showInfoDialog(@StringRes title: Int, @StringRes description: Int)
    fun showError()
    /**
     * cardPin defaults to null; the presenter passes a PIN only after a successful PIN setup.
     */
    fun navigateToApplyForPhysicalCard(
        applyInfoModel: PrepaidCardApplyInfoModel,
        cardPin: String? = null
    )
    fun showCardDetails(applyInfoModel: PrepaidCardApplyInfoModel)
    fun showDomesticUseInfo()
    fun showDialog(dialogId: Int)
    fun showAboutCardButton(
        cardApplyInfoModel: PrepaidCardApplyInfoModel,
        @StringRes aboutCardButtonTitle: Int
    )
    fun openUrl(url: String)
    fun showCardInfoHint()
    fun showEducation(educationUiModel: PrepaidCardEducationConfiguration)
    /**
     * Redeclared from ProgressErrorView. The presenter calls it after loading apply information
     * and from its own hideProgress.
     */
    override fun hideProgress()
    fun showDomesticUseDisclaimer()
    fun showDeliveryAddress(deliveryAddressConfig: PrepaidCardDeliveryAddressConfiguration)
    fun showCardOverview(applyInfoModel: PrepaidCardApplyInfoModel)
    fun openHelpCenter()
}
