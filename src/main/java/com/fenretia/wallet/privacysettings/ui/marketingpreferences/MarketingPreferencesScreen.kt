/*
 * Lists what the marketing preferences screen does for its presenter, and adds ProgressErrorView's
 * progress and error display. It shows or updates preference items, sets one value by key,
 * launches a settings intent, submits the preferences or finishes with a result code, and opens a
 * URL.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import android.content.Intent
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.marketing.preferences.MarketingPreferences
import app.auth3.ProgressErrorView

public interface MarketingPreferencesScreen : ProgressErrorView {
    public fun showItems(marketingPreferenceItems: List<UserPreferencesUiModel>)
    public fun launchSettings(settingsIntent: Intent)

    public fun setPreferenceValue(
        key: String,
        value: Boolean,
    )

    public fun submitSettings(marketingPreferenceSettingsSignUpModel: MarketingPreferences)

    public fun finishWithResult(
        resultCode: Int,
        marketingPreferenceSettingsSignUpModel: MarketingPreferences,
    )

    public fun showPreferenceItem(marketingPreferenceItem: UserPreferencesUiModel)
    public fun openUrl(url: String)
}
