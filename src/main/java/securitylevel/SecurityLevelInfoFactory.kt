/*
 * Builds the level-congratulations UI model from resources, inserting the user's name into one
 * title and fixing both level fields to constants.
 */
package securitylevel

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.components.R
import levelres.ResourceIds
import feature.levels.LevelsCongratsUiModel
import app.enums.LoyaltyTier
import app.vip.levels.VipLevelType

class SecurityLevelInfoFactory(
    private val res: Resources
) {
    /**
     * These members are getters, so each createLevelInfo call reads strings from res afresh rather
     * than at construction.
     */
    private val levelIconRes: Int
        @DrawableRes
        get() = R.drawable.ic_il_level_2

    private val levelTitle: String
        get() = res.getString(ResourceIds.levelCongratsTitleValue)
    private val defaultState: VipLevelType
        get() = VipLevelType.TRUE
    private val enabledState: LoyaltyTier
        get() = LoyaltyTier.NONE
    /**
     * userName fills the format argument of levelCongratsTitle; that result becomes the model's
     * levelTitle, while the levelTitle property feeds screenTitle.
     */
    private fun formatLevelMessage(userName: String): String {
        return res.getString(ResourceIds.levelCongratsTitle, userName)
    }
    private val levelMessage: String
        get() = res.getString(ResourceIds.levelCongratsMessage)

    fun createLevelInfo(userName: String): LevelsCongratsUiModel {
        return LevelsCongratsUiModel(
            screenMessage = levelMessage,
            levelTitle = formatLevelMessage(userName),
            screenTitle = levelTitle,
            levelIcon = levelIconRes,
            memberLevel = defaultState,
            vipLevel = enabledState
        )
    }
}
