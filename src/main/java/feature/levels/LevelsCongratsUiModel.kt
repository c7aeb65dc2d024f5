/*
 * Parcelable data shown on the level congratulations screen: texts, a drawable icon and the two
 * level values.
 */
package feature.levels

import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.enums.LoyaltyTier
import app.vip.levels.VipLevelType
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelsCongratsUiModel(
    val screenTitle: String,
    val screenMessage: String,
    val levelTitle: String,
    @DrawableRes val levelIcon: Int,
    val memberLevel: VipLevelType,
    val vipLevel: LoyaltyTier
) : Parcelable
