/*
 * Operations the promo screen calls: setup on creation and continue handling.
 */
package com.fenretia.wallet.prepaid.ui.promo.splash

import app.mvp.MvpPresenter

interface PrepaidCardPromoCampaignPresenterContract : MvpPresenter<PrepaidCardPromoCampaignView> {
    fun onContinue()
    fun init()
}
