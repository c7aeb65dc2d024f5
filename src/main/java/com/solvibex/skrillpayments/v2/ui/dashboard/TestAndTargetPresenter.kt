package com.solvibex.skrillpayments.v2.ui.dashboard

import com.solvibex.skrillpayments.core.analytics.tracking.Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class TestAndTargetPresenter(tracker: Tracker) : BasePresenter<Any>(tracker), TestAndTargetPresenterApi
