/*
 * Describes one rewards screen: icon, title and button label resources, description, disclaimer
 * text, checkbox state, the button's action and user preference data.
 */
package rewards.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel

import app.checkbox.CheckboxState

data class RewardsScreenConfig(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val description: Int,
    val disclaimerText: String,
    val buttonType: CheckboxState,
    val action: RewardsAction,
    @StringRes val buttonText: Int,
    val userPreferencesUiModel: UserPreferencesUiModel
)
