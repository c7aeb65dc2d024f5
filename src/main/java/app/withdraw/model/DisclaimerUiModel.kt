/*
 * Display data for one card disclaimer, with optional link text.
 */
package app.withdraw.model

import com.fenretia.wallet.components.disclaimer.CardDisclaimerView

data class DisclaimerUiModel(
    val type: CardDisclaimerView.CardDisclaimerType,
    val text: String,
    val linkText: String?
)
