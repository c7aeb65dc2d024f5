/*
 * Declares a presenter for CryptoBonusClaimInfoView that handles a single claim-click action.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.mvp.MvpPresenter

interface CryptoBonusClaimContract: MvpPresenter<CryptoBonusClaimInfoView> {
    fun onClaimClicked()
}
