/*
 * View side of the limits screen; the activity's showLimits reads the first three models and opens
 * the given tab.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import app.moneytransfer.base.MoneyTransferView

interface MoneyTransferLimitsView : MoneyTransferView {

    fun showLimits(limitsUiModelList: List<MoneyTransferLimitUiModel>, selectedLimitsPosition: Int)
}
