/*
 * Copies a marketing item's fields into the preference UI model, one to one.
 */
package app.format

import app.marketing.preferences.MarketingItem
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel

public fun MarketingItem.toUserPreferencesUiModel(): UserPreferencesUiModel {
    // Arguments are positional, so their order must match the UiModel constructor's parameter
    // order.
    return UserPreferencesUiModel(
        title,
        description,
        isChecked,
        key,
        clickableText,
        urlForClickableText,
        iconResId,
        descriptionVisible,
        shouldAttachClickListener
    )
}
