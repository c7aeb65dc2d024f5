/*
 * Declares the one request the activity makes: load promo details by id.
 */
package com.fenretia.wallet.rentanex.ui.details.dashboard

import app.mvp.MvpPresenter

interface DashboardRentaNexDetailsPresenter : MvpPresenter<DashboardRentaNexDetailsView> {
    fun loadPromoDetails(promoItemId: String)
}
