/*
 * Contract for moving between the app's main tabs and pages from an Activity, plus factories for
 * the rewards and ElsaTo fragments so a host can embed them directly. The rewards and prepaid
 * openers default their configuration to null so callers may omit it, while the ElsaTo opener
 * needs the argument passed explicitly.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.model5.LoyaltyConfig
import app.model5.PrepaidCardConfiguration
import app.model5.ElsaToConfiguration

interface Navigator {

    fun openRewardsTab(from: Activity, loyaltyConfig: LoyaltyConfig? = null)

    /** Opens the dashboard on its home (dashboard) tab. */
    fun openDashboard(from: Activity)

    fun openElsaToTab(from: Activity, elsaToConfiguration: ElsaToConfiguration?)

    fun openPrepaidTab(from: Activity, cardConfiguration: PrepaidCardConfiguration? = null)

    fun openSupportTab(from: Activity)

    fun openTermsPage(from: Activity)

    /**
     * Takes a Context rather than an Activity, unlike the other openers.
     */
    fun openHelpCenter(context: Context)

    fun getRewardsFragment(): Fragment

    fun getElsaToFragment(): Fragment
}
