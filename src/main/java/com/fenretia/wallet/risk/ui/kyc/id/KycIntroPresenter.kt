package com.fenretia.wallet.risk.ui.kyc.id

import app.mvp.MvpPresenter

/**
 * Presenter contract for the KYC introduction step.
 */
interface KycIntroPresenter : MvpPresenter{

    /**
     * Moves flow to next KYC step.
     */
    fun moveToNextStep();
}
