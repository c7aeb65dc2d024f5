/*
 * Decides whether the dashboard shows the resilience card by building the card from the injected
 * factory and then checking session storage. The card is shown when biometrics are enabled and
 * hidden otherwise, and it is built before the check, so every call creates one.
 */
package dashboard.resilience

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import maintenance2.ErrorDialogFactory
import session.SessionStorage

class ResiliencePresenterImpl(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage,
    private val dashboardResilienceExperienceCardProvider: ErrorDialogFactory
) : BasePresenter<ResilienceView>(presenterFacade), ResiliencePresenter {

    override fun showResilienceCard() {
        val card = dashboardResilienceExperienceCardProvider.createErrorDialog()
        if (sessionStorage.isBiometricEnabled) {
            applyOnView { showCard(card) }
        } else {
            applyOnView { hideCard() }
        }
    }

}
