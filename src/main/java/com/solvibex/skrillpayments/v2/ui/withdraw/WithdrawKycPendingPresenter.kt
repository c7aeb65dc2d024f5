/*
 * Supplies the KYC pending contract with everything from BaseImageWithDescriptionPresenter and
 * adds no behaviour of its own.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

class WithdrawKycPendingPresenter(tracker: Tracker) : BaseImageWithDescriptionPresenter<Any>(tracker), WithdrawKycPendingPresenterContract
