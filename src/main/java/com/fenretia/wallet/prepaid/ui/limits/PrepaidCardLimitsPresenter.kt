/*
 * Renders a CardLimits value on the view. The daily and the monthly limit are each shown with
 * their amount, count and frequency when present, or as a no-limit state when null.
 */
package com.fenretia.wallet.prepaid.ui.limits

import com.fenretia.wallet.base.ui.BasePresenter
import py.PrepaidCardLimitsPresenterContract
import py.PrepaidCardLimitsView
import sy.CardLimits
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardLimitsPresenter(presenterFacade: PresenterFacade) :
    BasePresenter<PrepaidCardLimitsView>(presenterFacade),
    PrepaidCardLimitsPresenterContract {

    private fun showLimits(limits: CardLimits) {
        // run makes the daily limit the receiver, so amount, count and frequency are read from it.
        // A null daily limit goes to the elvis branch.
        limits.dailyLimit?.run {
            applyOnView { showDailyLimit(amount, count, frequency) }
        } ?: applyOnView { showNoDailyLimit() }
        if (limits.monthlyLimit != null) {
            val monthlyLimit = limits.monthlyLimit!!
            applyOnView { showMonthlyLimit(monthlyLimit.amount, monthlyLimit.count, monthlyLimit.frequency) }
        } else applyOnView { showNoMonthlyLimit() }
    }

    override fun onLimitsLoaded(limits: CardLimits) {
        showLimits(limits)
    }
}
