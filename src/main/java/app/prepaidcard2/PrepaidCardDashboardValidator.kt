/*
 * Checks a prepaid card dashboard response and reports any special route by throwing. validate
 * first stores the response in the session. It then throws PendingOobAuthException with a mapped
 * UI model if an authentication is pending. Otherwise it may throw CardSchemeException or
 * BrazilLaunchCampaignException, based on the promo screens. A normal return means none of these
 * cases applies.
 */
package app.prepaidcard2

import app.card.types.CampaignType
import app.prepaid.mapper.PendingOobAuthMapper
import app.prepaidcard.PendingOobAuthUiModel
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardPendingOobAuth
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardSplashScreen
import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardWalletDashboardResponse
import paymentoptions.GooglePayEligibilityGate
import session.SessionStorage

class PrepaidCardDashboardValidator(
    private val sessionStorage: SessionStorage,
    private val prepaidCardPendingOobAuthMapper: PendingOobAuthMapper,
    private val prepaidCardDashboardResolver: GooglePayEligibilityGate
) {

    /**
     * This method never returns normally; it always throws.
     */
    private fun getPendingDashboard(prepaidCardPendingOobAuths: PrepaidCardPendingOobAuth) {
        throw PendingOobAuthException(prepaidCardPendingOobAuthMapper.toPendingAuthUi(prepaidCardPendingOobAuths))
    }

    // The card scheme campaign takes precedence over the Brazil launch campaign.
    private fun getDashboardSplashScreen(splashScreens: List<PrepaidCardSplashScreen>) {
        val cardScheme = splashScreens.find { it.type == CampaignType.MOBILE_ENROLLMENT_CAMPAIGN }?.cardDesign?.scheme
        val brazilLaunchScreen = splashScreens.find { it.type == CampaignType.BRAZIL_LAUNCH_CAMPAIGN }
        // Both conditions are needed. For example, an eligible user with a blank scheme falls
        // through to the Brazil check.
        if (prepaidCardDashboardResolver.isGooglePayEligible() && !cardScheme.isNullOrBlank()) {
            throw CardSchemeException(cardScheme)
        }
        if (brazilLaunchScreen != null) {
            throw BrazilLaunchCampaignException()
        }
    }

    fun validate(prepaidCardData: PrepaidCardWalletDashboardResponse) {
        // The response is stored before any check, so the session holds it even when validate
        // throws.
        sessionStorage.prepaidCardDashboard = prepaidCardData

        // The pending authentication is checked first, so it wins over any promo screen.
        prepaidCardData.pending3dsAuthentication?.let {
            getPendingDashboard(it)
        }
        prepaidCardData.promoScreensInformation?.let {
            getDashboardSplashScreen(it)
        }
    }

    class BrazilLaunchCampaignException : RuntimeException()

    class PendingOobAuthException(
        val pendingOobAuthUiModel: PendingOobAuthUiModel
    ) : RuntimeException()

    class CardSchemeException(
        val cardScheme: String
    ) : RuntimeException()

}
