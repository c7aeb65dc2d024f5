/*
 * Extends the progress-and-error view with one callback that shows a promo item.
 */
package com.fenretia.wallet.rentanex.ui.details.dashboard

import app.auth3.ProgressErrorView

interface DashboardRentaNexDetailsView : ProgressErrorView {
    fun showPromoDetails(promoItemId: String)
}
