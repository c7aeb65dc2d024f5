/*
 * Copies each field of a user preference UI model, one to one, into a MarketingItem.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.marketing.preferences.MarketingItem

fun toMarketingItem(model: UserPreferencesUiModel) = model.mapToMarketingItem()

/**
 * Arguments are positional, so this order has to follow the MarketingItem constructor's parameter
 * order.
 */
private fun UserPreferencesUiModel.mapToMarketingItem() = MarketingItem(
    title,
    description,
    isChecked,
    key,
    clickableText,
    urlForClickableText,
    altDescription,
    descriptionVisible
)
