/*
 * Presenter contract for the limits-and-verification screen: card taps, card info taps and the
 * initial load.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification

import app.mvp.MvpPresenter
import verification.limits.LimitsAction

interface DeclineDetail: MvpPresenter<LimitsAndVerificationView> {
    fun onCardInfoClicked(cardType: LimitsAction)
    fun onCardClicked(cardType: LimitsAction)
    fun onStart()
}
