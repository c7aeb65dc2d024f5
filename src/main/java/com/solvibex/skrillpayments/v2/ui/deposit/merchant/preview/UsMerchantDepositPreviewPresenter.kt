/*
 * Passes the merchant from the activity straight back to the view's showUsMerchant, inside
 * ifViewAttached. It keeps no state of its own.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.merchant.preview

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.model.UsMerchantUiModel

class UsMerchantDepositPreviewPresenter(tracker: Tracker) : BasePresenter<UsMerchantDepositPreviewView>(tracker),
    UsMerchantDepositPreviewPresenterApi {

    override fun setUsMerchant(usMerchantUiModel: UsMerchantUiModel) {
        ifViewAttached {
            showUsMerchant(usMerchantUiModel)
        }
    }
}
