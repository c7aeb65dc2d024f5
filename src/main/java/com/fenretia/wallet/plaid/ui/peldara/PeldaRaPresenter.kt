/*
 * Actions the agreement screen sends: loading, accepting or declining by instrument id, scroll
 * state and back presses.
 */
package com.fenretia.wallet.plaid.ui.peldara

import app.mvp.MvpPresenter

interface PeldaRaPresenter : MvpPresenter<PeldaRaView> {
    fun loadAgreement(instrumentId: String)
    fun requestDecline()
    fun confirmDecline(instrumentId: String)
    fun setBottomReached(isBottomReached: Boolean)
    fun acceptAgreement(instrumentId: String)

    fun onBackPressed()
}
