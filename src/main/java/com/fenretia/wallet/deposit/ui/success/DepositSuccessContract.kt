/*
 * Presenter side of the deposit success screen, to which the activity forwards its loaded extras,
 * stepper benefits and button clicks tagged with the current state.
 */
package com.fenretia.wallet.deposit.ui.success

import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.mvp.MvpPresenter

interface DepositSuccessContract : MvpPresenter<DepositSuccessView> {
    fun onStateAction(state: DepositSuccessState)
    fun loadDeposit(paymentOption: String?, paymentInstrumentId: String?, currencyId: String)
    fun loadBenefits(benefits: List<BenefitDescription>?)
    fun onLevelsAction(state: DepositSuccessState, levelsInfo: LevelsInfo?)
}
