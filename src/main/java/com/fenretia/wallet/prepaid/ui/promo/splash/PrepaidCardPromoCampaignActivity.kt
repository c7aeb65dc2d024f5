/*
 * Shows a prepaid card promo splash screen whose brand title and card design are filled in by the
 * presenter through the view callbacks. onCreate sets up the binding and toolbar and then calls
 * presenter.init(). The "get your card" button routes to presenter.onContinue(), which comes back
 * through openDashboard.
 */
package com.fenretia.wallet.prepaid.ui.promo.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.resources2.ColorResources
import app.ui.util.click
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardPromoCampaignBinding
import prepaidresources.ResourceIds
import prepaidresources.ViewIds

class PrepaidCardPromoCampaignActivity : PromoSplashBaseActivity<PrepaidCardPromoCampaignView, PrepaidCardPromoCampaignPresenterContract>(),
    PrepaidCardPromoCampaignView {

    /**
     * start opens this screen from any activity with a plain explicit intent that carries no
     * extras.
     */
    companion object {

        @MethodMarker
        fun start(from: Activity) {
            from.startActivity(
                Intent(
                    from,
                    PrepaidCardPromoCampaignActivity::class.java
                )
            )
        }
    }

    private lateinit var binding: ActivityPrepaidCardPromoCampaignBinding

    /**
     * This is lateinit and is not assigned in this class, so it must be set before openDashboard
     * runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardFlow: Navigator

    override val presenterClass = PrepaidCardPromoCampaignPresenterContract::class.java
    override fun getScreenType() = NextStep.PIN

    override fun openDashboard() = dashboardFlow.openRewardsTab(this)

    override fun showConfiguration(configurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.prepaidCardView.setConfiguration(configurationUiModel)
    }

    override fun showCardBrand(cardBrand: String) {
        // cardBrand is passed as the format argument of the cardBrandTitle string resource.
        binding.primaryText.text = getString(ResourceIds.cardBrandTitle, cardBrand)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before presenter.init(), because the showCardBrand and
        // showConfiguration callbacks read this lateinit field.
        binding = bindContentView(ActivityPrepaidCardPromoCampaignBinding::inflate)

        setUpToolbar(ViewIds.toolbar, true)
        title = ""
        setUpToolbarIconWithTintColor(ComponentResources.drawable.ic_ui_close, getThemeColor(ColorResources.iconTint))
        presenter.init()
        binding.btnGetYourCard.click {
            presenter.onContinue()
        }
    }
}
