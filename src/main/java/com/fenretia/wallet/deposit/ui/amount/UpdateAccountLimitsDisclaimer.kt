/*
 * Shows or hides the account limits disclaimer. The mapper is consulted only when the amount is
 * not Global Collect without NetEller, a currency id is present and purposeSelected is not true.
 */
package com.fenretia.wallet.deposit.ui.amount

import java.math.BigDecimal

internal fun DepositAmountPresenter.updateAccountLimitsDisclaimer(
    isGlobalCollectAmount: Boolean,
    isNetEller: Boolean,
    currencyId: String?,
    purposeSelected: Boolean?,
    amount: BigDecimal?
) {
    if (isGlobalCollectAmount && !isNetEller) {
        runOnView(DepositAmountView::hideDisclaimer)
    } else if (currencyId.isNullOrEmpty() || purposeSelected == true) {
        runOnView(DepositAmountView::hideDisclaimer)
    } else {
        val disclaimer = accountLimitsDisclaimerMapper.map(amount, currencyId)
        when (disclaimer) {
            null -> {
                runOnView(DepositAmountView::hideDisclaimer)
            }
            else -> runOnView {
                showDisclaimer(disclaimer.text, disclaimer.clickableText, disclaimer.type, isNetEller)
            }
        }
    }
}
