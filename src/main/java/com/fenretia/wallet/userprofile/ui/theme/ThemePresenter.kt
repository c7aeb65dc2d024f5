/*
 * Keeps the chosen night mode in UserProfileDataStore and tells the view which option is active.
 * Each select method saves its AppCompatDelegate mode and then updates the view. init reads the
 * stored mode and replays the matching select.
 */
package com.fenretia.wallet.userprofile.ui.theme

import androidx.appcompat.app.AppCompatDelegate
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore

internal class ThemePresenter(
    presenterFacade: ModelProvider,
    private val userProfileDataStore: UserProfileDataStore
) : BasePresenter<ThemeView>(presenterFacade), ThemePresenterContract {

    override fun selectLightTheme() {
        saveUserTheme(AppCompatDelegate.MODE_NIGHT_NO)
        runOnView { showLightThemeSelected() }
    }

    override fun selectDarkTheme() {
        saveUserTheme(AppCompatDelegate.MODE_NIGHT_YES)
        runOnView { showDarkThemeSelected() }
    }

    override fun selectSystemTheme() {
        saveUserTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        runOnView { showSystemThemeSelected() }
    }

    /**
     * Any stored value other than MODE_NIGHT_NO or MODE_NIGHT_YES falls back to system. A failed
     * read leaves the view as it is, and a successful one writes the same mode back through
     * saveUserTheme.
     */
    override fun init() {
        launch {
            runCatching { userProfileDataStore.getTheme() }
                .onSuccess {
                    when (it) {
                        AppCompatDelegate.MODE_NIGHT_NO -> selectLightTheme()
                        AppCompatDelegate.MODE_NIGHT_YES -> selectDarkTheme()
                        else -> selectSystemTheme()
                    }
                }
        }
    }

    private fun saveUserTheme(mode: Int) = launch {
        userProfileDataStore.runCatching {
            setTheme(mode) }
    }
}
