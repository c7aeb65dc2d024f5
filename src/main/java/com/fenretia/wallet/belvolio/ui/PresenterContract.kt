/*
 * Presenter calls made by the activity: startup, info taps and consent results.
 */
package com.fenretia.wallet.belvolio.ui

import app.mvp.MvpPresenter

interface PresenterContract : MvpPresenter<BelvoLioScreen> {
    fun init()
    fun onInfoClicked()
    fun onConsentResult(resultCode: Int)
}
