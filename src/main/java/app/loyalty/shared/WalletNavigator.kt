/*
 * Abstracts wallet navigation: building overview and details fragments, opening settings and
 * loyalty enrollment from a Context, and showing a payment flow for an amount and currency through
 * a child FragmentManager and view id.
 */
package app.loyalty.shared

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal

interface WalletNavigator {
    fun createOverviewFragment(): Fragment
    fun createDetailsFragment(): Fragment
    fun openWalletSettings(from: Context)
    fun openLoyaltyEnrollment(from: Context, openLoyaltyDashboardAfterEnroll: Boolean)
    fun showPaymentFlow(
        childFragmentManager: FragmentManager,
        @IdRes fragmentId: Int,
        amount: BigDecimal,
        currencyId: String,
        paymentOption: String,
    )
}
