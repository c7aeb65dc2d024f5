/*
 * Presenter for the web screen, adding nothing to BasePresenter beyond the tracker.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class TestAndTargetPresenter(tracker: Tracker) : BasePresenter<Any>(tracker), TestAndTargetPresenterApi
