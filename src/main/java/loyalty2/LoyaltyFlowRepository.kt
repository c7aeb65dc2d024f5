/*
 * Serves the loyalty promo to a remote-config consumer: fetching starts the loyalty flow through
 * the interactor, and the label and widget config come from string resources. The label and config
 * getters read the resources again on each access, and config builds a new PromoWidgetConfig each
 * time.
 */
package loyalty2

import android.content.res.Resources

import app.loyalty.flow.LoyaltyFlowInteractor
import app.loyalty.shared.RemoteConfigSource
import app.elrotia.EnrollmentStatus
import app.elrotia.PromoWidgetConfig
import app.resources7.ResourceIds

class LoyaltyFlowRepository(
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
    private val resources: Resources
) : RemoteConfigSource {

    override suspend fun fetchConfig(): EnrollmentStatus {
        return loyaltyFlowInteractor.startLoyaltyFlow()
    }

    override val label get() = resources.getString(ResourceIds.loyalty_promo_name)

    override val config get() = PromoWidgetConfig(
        icon = resources.getString(ResourceIds.loyalty_promo_icon_url),
        lottieAnimation = resources.getString(ResourceIds.loyalty_promo_lottie_url)
    )
}
