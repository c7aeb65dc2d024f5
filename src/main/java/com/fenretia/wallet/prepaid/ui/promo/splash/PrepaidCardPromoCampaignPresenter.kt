/*
 * On init the presenter reads the prepaid card dashboard from session storage and picks the
 * BRAZIL_LAUNCH_CAMPAIGN promo entry. It records in a coroutine that the entry was seen, then
 * pushes the brand text and the mapped card design to the view. If the dashboard, its promo list
 * or a matching entry is missing, nothing is tracked or shown. onContinue just asks the view to
 * open the dashboard.
 */
package com.fenretia.wallet.prepaid.ui.promo.splash

import android.content.res.Resources
import analytics.Logger2
import app.auth3.ModelProvider
import app.card.types.CampaignType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import prepaidresources.ResourceIds
import session.SessionStorage

class PrepaidCardPromoCampaignPresenter(
    private val sessionStorage: SessionStorage,
    private val configurableViewMapper: PrepaidCardConfigurableViewMapper,
    private val resources: Resources,
    private val prepaidCardRepository: PrepaidCardRepository,
    private val crashTracker: Logger2,
    presenterFacade: ModelProvider
) : BasePresenter<PrepaidCardPromoCampaignView>(presenterFacade), PrepaidCardPromoCampaignPresenterContract {

    private fun trackAcknowledgePromoScreen(campaignType: CampaignType) {
        // runCatching keeps a repository failure from escaping the coroutine; the failure is
        // logged with a fixed message instead.
        launch {
            kotlin.runCatching { prepaidCardRepository.setSplashScreenType(campaignType) }
                .onFailure {
                    crashTracker.logError(IllegalArgumentException("Failed acknowledge promo screen!"))
                }
        }
    }

    override fun onContinue() = runOnView { openDashboard() }

    override fun init() {
        sessionStorage.prepaidCardDashboard?.let { dashboard ->
            val screen = dashboard.promoScreensInformation?.find { it.type == CampaignType.BRAZIL_LAUNCH_CAMPAIGN }
            screen?.let {
                trackAcknowledgePromoScreen(it.type)
                runOnView {
                    // A null brand on the entry falls back to the defaultCardBrand string
                    // resource.
                    val cardBrand = screen.cardBrand ?: resources.getString(ResourceIds.defaultCardBrand)

                    showCardBrand(cardBrand)
                }
                // Without a card design, showConfiguration is never called, so the card view is
                // left as it is.
                it.cardDesign?.let { value ->
                    runOnView { showConfiguration(configurableViewMapper.mapDesign(value)) }
                }
            }
        }
    }
}
