/*
 * Implements the success-screen presenter. It formats the title from a string resource and the
 * merchant name, then passes it to the view. It forwards done taps to the view's openDeepLink.
 * Both reach the view only through BasePresenter's applyOnView.
 */
package com.fenretia.wallet.zendarix.ui.status.rennenix

import strings.PaymentStrings
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

internal class RenneNixAddSuccessPresenterImpl(
    presenterFacade: PresenterFacade,
    private val resources: Resources
) :
    BasePresenter<RenneNixAddSuccessView>(presenterFacade),
    RenneNixAddSuccessPresenter {

    private fun showTitleOn(title: String, view: RenneNixAddSuccessView) {
        view.showTitle(title)
    }

    private fun openDeepLinkOn(view: RenneNixAddSuccessView) {
        view.openDeepLink()
    }

    override fun onDoneClicked() {
        applyOnView {
            openDeepLinkOn(this)
        }
    }

    override fun onMerchantAdded(merchantName: String) {
        // The merchant name fills the resource's format argument, and the title is built before
        // the view is touched.
        val title = resources.getString(PaymentStrings.trusted_merchant_add_success_title, merchantName)
        applyOnView {
            showTitleOn(
                title,
                this
            )
        }
    }
}
