/*
 * Callbacks the promo presenter drives: showing the card brand text and card design, and opening
 * the dashboard on continue.
 */
package com.fenretia.wallet.prepaid.ui.promo.splash

import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardConfigurationUiModel

interface PrepaidCardPromoCampaignView : ProgressErrorView {
    fun openDashboard()
    fun showConfiguration(configurationUiModel: PrepaidCardConfigurationUiModel)
    fun showCardBrand(cardBrand: String)
}
