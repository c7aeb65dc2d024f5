/*
 * Declares the display calls a loyalty information view implements: progress, content, empty
 * state, messages, opening an item and closing.
 */
package app.rewards.ui

import app.model5.LoyaltyConfig

interface InfoView {

    fun showProgress()
    fun hideProgress()
    fun hideEmptyState()
    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
    fun hideContent()
    fun showEmptyState()
    fun openItem(itemId: String)
    fun showError()
    fun showSuccess()
    fun close()
    fun dismiss()
}
