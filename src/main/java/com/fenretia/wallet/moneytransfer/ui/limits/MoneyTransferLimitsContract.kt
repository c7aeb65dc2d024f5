/*
 * Presenter side of the limits screen; the activity calls loadLimits once from onCreate with the
 * data from its intent.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferLimitsContract : MoneyTransferPresenter2<MoneyTransferLimitsView> {

    fun loadLimits(moneyTransferData: MoneyTransferData)
}
