/*
 * Turns a DashboardWidget value into the Fragment that shows it by handing the request to one of
 * twelve injected feature navigators or providers. The factory keeps no state of its own: every
 * createWidget call goes straight to the matching dependency, and what that dependency returns is
 * passed back unchanged.
 */
package app.dashboard.widgets2

import androidx.fragment.app.Fragment
import app.analytics.shared.FragmentLauncher as AnalyticsFragmentLauncher
import app.compliance.ui.FragmentSlot
import app.crypto.shared.ActivityResultProvider
import app.loyalty.shared.WalletNavigator
import app.merchants.shared.FragmentProvider
import app.navigation.Navigator
import app.elsato.shared.MatchNavigator
import app.transactions.shared.FragmentLauncher
import kyc.navigation.TaldaVikNavigator
import sendmoney.SendMoneyNavigator

/**
 * The internal constructor means only code in this module can build the factory, so callers
 * elsewhere must be given an instance.
 */
class WidgetFragmentFactory internal constructor(
    private val taldaVik: TaldaVikNavigator,
    private val sendMoneyFlow: SendMoneyNavigator,
    private val merchantsFlow: FragmentProvider,
    private val elsaToFlow: MatchNavigator,
    private val loyaltyFlow: WalletNavigator,
    private val transactionsFlow: FragmentLauncher,
    private val rentaNexFlow: FragmentSlot,
    private val promotionsFlow: app.promotions.shared.FragmentProvider,
    private val cryptoFlow: ActivityResultProvider,
    private val dashboardFlow: Navigator,
    private val rafFlow: fragment.host.FragmentLauncher,
    private val belvoLioFlow: AnalyticsFragmentLauncher
) {
    /**
     * The when is an expression with no else branch, so adding a DashboardWidget constant breaks
     * compilation until a case is added here.
     */
    fun createWidget(widget: DashboardWidget): Fragment {
        return when (widget) {
            DashboardWidget.PROMO_CARDS -> dashboardFlow.getElsaToFragment()
            DashboardWidget.KYC -> taldaVik.getFragment()
            DashboardWidget.REQUEST_MONEY -> sendMoneyFlow.getHomeFragment()
            DashboardWidget.MERCHANT -> merchantsFlow.createFragment()
            DashboardWidget.SPORTS_CORNER -> elsaToFlow.createFragment()
            // The promotions fragment is read from a property, not obtained by calling a method.
            DashboardWidget.PROMOTIONS -> promotionsFlow.fragment
            DashboardWidget.KNECT -> loyaltyFlow.createDetailsFragment()
            DashboardWidget.TRN_HISTORY -> transactionsFlow.createFragment()
            DashboardWidget.PROMO_CALENDAR -> rentaNexFlow.getFragment()
            DashboardWidget.CRYPTO -> cryptoFlow.getFragment()
            DashboardWidget.RAF -> rafFlow.createFragment()
            // loyaltyFlow backs two widgets: KNECT gets its details fragment and PROMO_GAME gets
            // its overview fragment.
            DashboardWidget.PROMO_GAME -> loyaltyFlow.createOverviewFragment()
            DashboardWidget.ANALYTICAL_TOOL -> belvoLioFlow.createFragment()
        }
    }
}
