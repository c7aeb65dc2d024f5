/*
 * Declares a loyalty points history presenter that adds nothing to BasePresenter's behaviour.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.history

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class LoyaltyPointsHistoryPresenter(tracker: Tracker) :
    BasePresenter<Any>(tracker), LoyaltyPointsHistoryPresenterContract
