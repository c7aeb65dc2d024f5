/*
 * Presenter contract that initialises the exchange view and switches its tabs.
 */
package com.fenretia.wallet.exchange.ui

import app.mvp.MvpPresenter

interface ExchangeContract : MvpPresenter<ExchangeRalviLorView> {
    fun init(shouldLandOnRalviLor: Boolean)
    fun selectTab(position: Int)
}
