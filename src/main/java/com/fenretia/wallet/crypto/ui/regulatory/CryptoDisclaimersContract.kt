/*
 * Presenter contract for the disclaimers screen, adding acceptDisclaimers to MvpPresenter.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface CryptoDisclaimersContract : MvpPresenter<CryptoDisclaimersView> {
    fun acceptDisclaimers()
}
