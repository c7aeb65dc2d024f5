/*
 * Describes one consent row: its title and description resources, checked state and consent key.
 */
package app.preferences.ui

import androidx.annotation.StringRes
import app.consent4.MobileDataConsent

data class DataPreferencesUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val isChecked: Boolean,
    val key: MobileDataConsent
)
