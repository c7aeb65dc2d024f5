/*
 * Carries what the screen needs to show one deposit bank option: resources for its title and icon,
 * texts, fee, processing time, countries and a card disclaimer.
 */
package deposit.model

import deposit6.FundsSourceType
import deposit6.OptionType
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import deposit.disclaimer.CardDisclaimerUiModel

data class DepositBankOptionUiModel(
	val id: String,
	val type: OptionType,
	val instrumentType: FundsSourceType,
	@StringRes val title: Int,
	val startText: String,
	val endText: String,
	@DrawableRes val drawableId: Int,
	val progress: Int,
	val shouldShowProgress: Boolean,
	val fee: String,
	val includeCountries: List<String>,
	val disclaimer: CardDisclaimerUiModel,
	val processingTime: String,
)
