/*
 * Holds the display state for one deposit instrument row: preformatted strings, plus flags that
 * decide whether the progress and the edit button are shown.
 */
package deposit.instruments.model

import androidx.annotation.DrawableRes
import deposit.disclaimer.CardDisclaimerUiModel
import deposit6.FundsSourceType
import deposit6.OptionType

data class DepositInstrumentsUiModel(
    val id: String,
    val title: String,
    val nickname: String?,
    val label: String,
    val startText: String,
    val endText: String,
    @DrawableRes val drawableId: Int,
    val progress: Int,
    val shouldShowProgress: Boolean,
    val shouldShowEditButton: Boolean,
    val disclaimer: CardDisclaimerUiModel,
    val depositOptionType: OptionType,
    val fee: String,
    val plaidLinkToken: String,
    val instrumentType: FundsSourceType,
    val expiryDate: String
)
