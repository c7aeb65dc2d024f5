/*
 * Presenter for the rate-alert success screen, adding nothing beyond
 * BaseImageWithDescriptionPresenter and RateAlertSuccessContract.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

class MoneyTransferRateAlertSuccessPresenter(tracker: Tracker) :
    BaseImageWithDescriptionPresenter<Any>(tracker), RateAlertSuccessContract
