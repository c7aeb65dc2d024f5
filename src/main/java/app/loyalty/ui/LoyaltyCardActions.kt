package app.loyalty.ui

import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig

/**
 * [LoyaltyCardActions] is responsible for receiving the Loyalty card state from [LoyaltyCardPresenter]
 */
interface LoyaltyCardActions : ProgressErrorView {
    fun showLoyaltyUnavailable()
    fun showLoyaltyRetry()
    /**
     * Shown only for an enrolled user; the points come straight from the flow result.
     */
    fun showPoints(points: Long)
    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
}
