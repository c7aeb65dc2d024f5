/*
 * Adds to the progress-and-error view the one callback that shows a promo item.
 */
package com.fenretia.wallet.rentanex.ui.details.litedashboard

import app.auth3.ProgressErrorView

interface LiteDashboardRentaNexDetailsView : ProgressErrorView {
    fun showPromoDetails(promoItemId: String)
}
