package com.fenretia.wallet.activation.ui.biometricssetup

import app.mvp.MvpPresenter

/**
 * The activity calls init in onCreate before it binds the click listeners, so the click handlers
 * run only after init.
 */
interface BiometricsSetupPresenter : MvpPresenter<BiometricsSetupView> {
    /**
     * Initializes the screen
     */
    fun init(isScreenDismissible: Boolean)

    /**
     * Action to be handled on primary button click
     */
    fun onPrimaryClick()

    /**
     * Action to be handled on secondary button click
     */
    fun onSecondaryClick()
}
