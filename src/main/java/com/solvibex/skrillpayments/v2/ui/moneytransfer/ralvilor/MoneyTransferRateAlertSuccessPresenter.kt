package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import com.solvibex.skrillpayments.core.analytics.tracking.Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

/**
 * No body. All behaviour comes from the base presenter, with Any as the view type.
 */
class MoneyTransferRateAlertSuccessPresenter(tracker: Tracker) :
    BaseImageWithDescriptionPresenter<Any>(tracker), RateAlertSuccessContract
