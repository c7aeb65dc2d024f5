/*
 * Lists the commands the loyalty presenter issues, along with the progress and error display
 * inherited from ProgressErrorView.
 */
package app.inject.rentanex

import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig

interface LoyaltyListView: ProgressErrorView {

    fun refreshLoyalty()
    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
    fun showEnrollment()
    fun navigateToItem(itemId: String, isAppUpdateNeeded: Boolean)
}
