/*
 * Decides what the risk provider error screen displays. showError acts only on a DataException of
 * type RISK_PROVIDER_ERROR whose data is a RiskProviderError. It tries the DepositContract
 * mapper's string resource for the error code before the provider's description, and shows nothing
 * when both are missing. Any other exception is logged instead of shown.
 */
package com.fenretia.wallet.risk.ui.riskprovider.error

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.ErrorType
import com.fenretia.wallet.risk.domain.DepositContract
import com.fenretia.wallet.shared.riskprovider.RiskProviderError
import javax.inject.Inject

internal class RiskProviderErrorPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val errorMapper: DepositContract
) : BasePresenter<RiskProviderErrorContract.View>(presenterFacade), RiskProviderErrorContract.Presenter {

    override fun showError(dataException: DataException) {
        // Both checks must pass. A different errorType or data class takes the logging branch,
        // which leaves the screen with no message.
        if (dataException.errorType == ErrorType.RISK_PROVIDER_ERROR && dataException.errorData is RiskProviderError) {
            (dataException.errorData as RiskProviderError).let { error ->
                // Prefer the mapped string resource, fall back to the provider's own description
                errorMapper.mapToMessage(error.errorCode)?.also {
                    applyOnView {
                        showMessageRes(it)
                    }
                } ?: run {
                    // Reached only when mapToMessage returned null. A null description as well
                    // leaves the view untouched.
                    error.description?.also {
                        applyOnView {
                            showMessage(it)
                        }
                    }
                }
            }
        } else {
            // Nothing is sent to the view on this path.
            exceptionLogger.logException(IllegalArgumentException("Provided error is not from risk provider or parsing failed."))
        }
    }

    /**
     * Retry only calls inject inside applyOnView and starts no request of its own.
     */
    override fun retry() = applyOnView {
        inject()
    }
}
