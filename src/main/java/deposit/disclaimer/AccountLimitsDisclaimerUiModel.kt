/*
 * Holds a disclaimer's message, its display type and an accompanying link.
 */
package deposit.disclaimer

import com.fenretia.wallet.components.disclaimer.DisclaimerView.DisclaimerType

data class AccountLimitsDisclaimerUiModel(
    val message: String,
    val type: DisclaimerType,
    val link: String
)
