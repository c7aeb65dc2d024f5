package com.fenretia.wallet.elsato.ui.settings

import app.mvp.MvpPresenter

/**
 * Receives the settings screen's user actions and its reload requests.
 */
interface ElsaToSettingsPresenter : MvpPresenter<ElsaToSettingsView> {
    fun handleRequiredAction(requiredActionMessage: String)
    fun setOddsEnabled(oddsEnabled: Boolean)
    fun init()
    fun openUrl(url: String)
}
