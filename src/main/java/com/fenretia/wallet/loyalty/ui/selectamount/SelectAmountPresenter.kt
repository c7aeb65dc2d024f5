/*
 * Receives the screen's radio choice by position and its Continue click, each with the current
 * model.
 */
package com.fenretia.wallet.loyalty.ui.selectamount

import app.mvp.MvpPresenter
import app.rewards.model.SelectAmountUiModel

interface SelectAmountPresenter : MvpPresenter<SelectAmountView> {
    fun selectOption(selectAmountUiModel: SelectAmountUiModel, selectedOptionPosition: Int)
    fun onContinueClicked(selectAmountUiModel: SelectAmountUiModel)
}
