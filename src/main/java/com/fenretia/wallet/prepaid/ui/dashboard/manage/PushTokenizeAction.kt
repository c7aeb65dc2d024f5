/*
 * Holds a Google Pay push tokenize request and passes it to the view when invoked.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

internal class PushTokenizeAction(
    private val request: PushTokenizeRequest,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        // Loading is hidden first, so the indicator is cleared before push tokenizing starts.
        view.hideLoading()
        view.startPushTokenize(request)
    }
}
