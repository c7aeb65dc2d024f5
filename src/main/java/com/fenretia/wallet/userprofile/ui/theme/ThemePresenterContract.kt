/*
 * Three theme choices, plus init, which restores the stored choice.
 */
package com.fenretia.wallet.userprofile.ui.theme

import app.mvp.MvpPresenter

internal interface ThemePresenterContract : MvpPresenter<ThemeView> {

    fun selectLightTheme()

    fun selectDarkTheme()

    fun init()

    fun selectSystemTheme()
}
