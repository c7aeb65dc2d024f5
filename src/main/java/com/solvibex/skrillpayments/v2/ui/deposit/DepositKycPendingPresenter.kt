/*
 * Presenter for the KYC-pending screen. All of its behaviour comes from
 * BaseImageWithDescriptionPresenter and is exposed as DepositKycContract.
 */
package com.solvibex.skrillpayments.v2.ui.deposit

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

class DepositKycPendingPresenter(
        tracker: Tracker)
    : BaseImageWithDescriptionPresenter<Any>(tracker), DepositKycContract
