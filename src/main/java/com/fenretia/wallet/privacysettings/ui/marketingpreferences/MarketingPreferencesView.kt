/*
 * Defines the presenter that drives a MarketingPreferencesScreen. It takes a preference change by
 * key and value together with the current preferences. It also takes a sign-up settings request
 * that carries an offline-mode flag, a final result, and item lists to show or refresh.
 */
package com.fenretia.wallet.privacysettings.ui.marketingpreferences

import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import app.mvp.MvpPresenter
import app.marketing.preferences.MarketingPreferences

public interface MarketingPreferencesView : MvpPresenter<MarketingPreferencesScreen> {
    public fun updateMarketingPreference(
        marketingPreferenceKey: String,
        marketingPreferenceValue: Boolean,
        marketingPreferenceSettingsSignUpModel: MarketingPreferences,
    )

    public fun showSignUpSettings(
        isOfflineMode: Boolean,
        marketingPreferenceSettingsSignUpModel: MarketingPreferences,
    )

    public fun showResult(result: MarketingPreferences)
    public fun showPreferenceItems(marketingPreferenceItems: List<UserPreferencesUiModel>)
    public fun updatePreferenceItems(marketingPreferenceItems: List<UserPreferencesUiModel>)
}
