/*
 * Declares the single request the lite activity makes: load a promo item by id.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard

import app.mvp.MvpPresenter

interface LiteDashboardRentaNexDetailsPresenter : MvpPresenter<LiteDashboardRentaNexDetailsView> {
    fun loadPromoDetails(promoItemId: String)
}
