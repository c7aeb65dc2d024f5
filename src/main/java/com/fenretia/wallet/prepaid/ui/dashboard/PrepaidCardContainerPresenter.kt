/*
 * Screens activity results for the prepaid card container. Only RESULT_OK results with request
 * code 420 or 424 are sent back to the view's dispatchActivityResult; every other result is
 * dropped.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.app.Activity
import android.content.Intent
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import javax.inject.Inject

class PrepaidCardContainerPresenter @Inject constructor(
    facade: PresenterFacade
) : BasePresenter<PrepaidCardContainerContract.PrepaidCardContainerView>(facade),
    PrepaidCardContainerContract.PrepaidCardContainerPresenterContract {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is checked before the request code, so, for example, code 420 with
        // RESULT_CANCELED never reaches the fragment.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Only these request codes are forwarded to the hosted fragment
        when (requestCode) {
            420, 424 -> {
                applyOnView {
                    dispatchActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
