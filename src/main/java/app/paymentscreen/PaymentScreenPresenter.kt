/*
 * Presenter for the payment screen. init and onSkip both only hide the loading indicator, while
 * onRetry asks the view to show its error.
 */
package app.paymentscreen

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class PaymentScreenPresenter(presenterFacade: PresenterFacade): BasePresenter<PaymentScreenView>(presenterFacade),
    PaymentScreenPresenterContract {

    override fun init() {
        applyOnView {
            hideLoading()
        }
    }

    override fun onSkip() {
        applyOnView {
            hideLoading()
        }
    }

    override fun onRetry() {
        applyOnView {
            showError()
        }
    }
}
