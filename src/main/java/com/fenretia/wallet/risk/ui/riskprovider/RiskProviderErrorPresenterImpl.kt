/*
 * Turns a DataException into the error screen's description. A mapped string resource is
 * preferred, with the server's default text as the fallback.
 */
package com.fenretia.wallet.risk.ui.riskprovider

import app.auth3.ModelProvider
import app.errors.ErrorCode
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.networking.model.RiskProviderError
import javax.inject.Inject
import kyc4.RiskErrorCodeMapper

class RiskProviderErrorPresenterImpl @Inject constructor(
    presenterFacade: ModelProvider,
    private val errorMapper: RiskErrorCodeMapper
) : BasePresenter<RiskProviderErrorView>(presenterFacade), RiskProviderErrorPresenter {

    override fun showError(error: DataException) {
        // Only errors with reason RISK_PROVIDER_ERROR and RiskProviderError details are shown.
        // Anything else is reported to analytics, and the description is left untouched.
        if (error.reason == ErrorCode.RISK_PROVIDER_ERROR && error.details is RiskProviderError) {
            val riskProviderError = error.details as RiskProviderError
            // The mapper's result is used as a string resource id, and a null mapping sends
            // control to the default text instead.
            val errorRes = errorMapper.getDefaultErrorCode(riskProviderError.message)?.toInt()
            if (errorRes != null) {
                applyOnView {
                    showDescriptionRes(errorRes)
                }
            } else {
                // If defaultMessageText is also null, no description call is made at all.
                riskProviderError.defaultMessageText?.let { defaultText ->
                    applyOnView {
                        showDescription(defaultText)
                    }
                }
            }
        } else {
            analyticsTracker.reportError(IllegalArgumentException("Provided error is not from risk provider or parsing failed."))
        }
    }

    override fun retry() {
        applyOnView { navigateToDashboard() }
    }
}
