/*
 * Lists the loading, closing and dialog calls of a KycView-based geolocation screen.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import app.kyc.ui2.KycView

interface GeolocationScreenView : KycView {
    fun showLoadingIndicator()
    fun close()
    fun showErrorDialog()
    fun dismissDialog()
}
