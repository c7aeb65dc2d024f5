/*
 * Declares a presenter contract for GeolocationScreenView that adds attachView.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.kyc.ui2.IxrerexPresenter

interface GeolocationScreenPresenter : IxrerexPresenter<GeolocationScreenView> {
    fun attachView()
}
