/*
 * Lists the calls the activity makes into the presenter: rendering the configuration, handling
 * back, handling primary button clicks and handling deposit results. The screen type is passed
 * wherever behaviour differs by screen.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import app.deposit3.DepositResult
import app.mvp.MvpPresenter

interface PrepaidCardDepositPresenterContract : MvpPresenter<PrepaidCardDepositView> {

    fun loadConfiguration(actionDetails: PrepaidCardDepositConfiguration)
    fun onBackRequested(screenType: DepositScreenType)
    fun onPrimaryButtonClicked()
    fun onDepositResult(depositResult: DepositResult, screenType: DepositScreenType)
}
