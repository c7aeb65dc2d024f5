/*
 * View actions that the unsupported-crypto presenter can request: navigate away or close.
 */
package com.fenretia.wallet.crypto.ui.registration

import app.auth3.ProgressErrorView

interface SignUpCryptoNotSupportedView : ProgressErrorView {

    fun openDashboard()
    fun finish()
}
