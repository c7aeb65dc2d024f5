package com.solvibex.skrillpayments.v2.ui.withdraw

import com.solvibex.skrillpayments.modules.analytics.tracking.Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

/**
 * Adds no behaviour; everything comes from BaseImageWithDescriptionPresenter, with Any as the view
 * type.
 */
class WithdrawKycPendingPresenter(tracker: Tracker) : BaseImageWithDescriptionPresenter<Any>(tracker), WithdrawKycPendingPresenterContract
