/*
 * Callbacks that mark which of the three theme options is now selected.
 */
package com.fenretia.wallet.userprofile.ui.theme

import app.auth3.ProgressErrorView

internal interface ThemeView : ProgressErrorView {
    fun showSystemThemeSelected()
    fun showDarkThemeSelected()
    fun showLightThemeSelected()
}
