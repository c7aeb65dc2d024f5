/*
 * Display data for one withdraw option. icon must be a drawable resource id. acceptedInstruments
 * defaults to null and action to None.
 */
package app.withdraw.model

import androidx.annotation.DrawableRes

data class WithdrawOptionUiModel(
    val id: Long,
    @DrawableRes val icon: Int,
    val label: String,
    val nickname: String?,
    val title: String,
    val subtitle: String?,
    val isEnabled: Boolean,
    val daysForProcessing: String?,
    val fee: String?,
    val limit: String?,
    val disclaimer: DisclaimerUiModel?,
    val acceptedInstruments: List<Int>? = null,
    val action: OptionAction = OptionAction.None
)
