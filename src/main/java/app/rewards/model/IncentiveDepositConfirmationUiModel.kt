/*
 * Display state for a deposit confirmation that lists incentive rewards. With every default in
 * place it renders visible and non-clickable, with the loyalty-points icon and no rewards.
 */
package app.rewards.model

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R

data class IncentiveDepositConfirmationUiModel(
    val title: String = "",
    val subtitle: String = "",
    val isClickable: Boolean = false,
    val isVisible: Boolean = true,
    val listIncentiveRewardUiModel: List<IncentiveRewardUiModel> = emptyList(),
    @DrawableRes val imageResId: Int = R.drawable.ic_il_loyalty_points_40x40
)
