/*
 * Implements WalletNavigator by handing off to loyalty screens: the two fragment factories return
 * new instances, the dashboard and enrollment activities start through injected companion objects,
 * and the payment flow swaps a fragment into the caller's container. It holds no state of its own,
 * so every call works on its own.
 */
package loyalty.navigation

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.loyalty.shared.WalletNavigator
import app.model5.LoyaltyTab
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerActivity
import com.fenretia.wallet.loyalty.ui.dashboardcard.LoyaltyCardFragment
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity
import com.fenretia.wallet.loyalty.ui.incentivecard.IncentiveCardFragment
import com.fenretia.wallet.loyalty.ui.dorveno.DorveNoFragment
import java.math.BigDecimal

internal class LoyaltyNavigatorImpl(
    private val dashboardCompanion: LoyaltyDashboardContainerActivity.Companion,
    private val enrollmentCompanion: LoyaltyEnrollmentContainerActivity.Companion
) : WalletNavigator {

    override fun createOverviewFragment(): Fragment = DorveNoFragment.newInstance()

    override fun createDetailsFragment(): Fragment = LoyaltyCardFragment.newInstance()

    // Only the tab is given; the other start parameters keep their defaults
    override fun openWalletSettings(from: Context) {
        // Settings open the loyalty dashboard on its REDEEM tab.
        dashboardCompanion.start(from, tab = LoyaltyTab.REDEEM)
    }

    /**
     * The flag is passed through unchanged to the enrollment activity.
     */
    override fun openLoyaltyEnrollment(from: Context, openLoyaltyDashboardAfterEnroll: Boolean) =
        enrollmentCompanion.start(from, openLoyaltyDashboardAfterEnroll)

    override fun showPaymentFlow(
        childFragmentManager: FragmentManager,
        @IdRes fragmentId: Int,
        amount: BigDecimal,
        currencyId: String,
        paymentOption: String
    ) {
        // replace removes whatever fragment sits in fragmentId and adds the incentive card;
        // commit() runs the transaction later on the main thread and throws if the host's state is
        // already saved.
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                fragmentId,
                IncentiveCardFragment.newInstance(
                    amount = amount,
                    currencyId = currencyId,
                    paymentOption = paymentOption
                )
            ).commit()
    }
}
