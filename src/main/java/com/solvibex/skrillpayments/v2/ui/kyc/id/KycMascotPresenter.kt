/*
 * Decides what the mascot screen shows and where its call-to-action leads, and passes each
 * decision to the view through withView as a stateless action object.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.taldavik.TaldaVikType

class KycMascotPresenter(
    tracker: Tracker, private val sessionStorage: SessionStorage, private val remoteConfigRepository: RemoteConfigRepository
) : BasePresenter<KycMascotView>(tracker), KycMascotContract {

    override fun onMascotLoaded() {
        // The close button is shown unless the session entered through the "KYC" entry point,
        // matched ignoring case.
        withView(if (isNotTaldaVik()) ShowCloseButtonAction else HideCloseButtonAction)
    }

    /**
     * A null entry point never equals "KYC", so the close button also shows in that case.
     */
    private fun isNotTaldaVik(): Boolean = !"KYC".equals(sessionStorage.getEntryPoint(), ignoreCase = true)

    override fun onKycOptionSelected(taldaVikType: TaldaVikType, kycStatus: KycStatus) {
        // All three conditions must hold to go to the India options: for example, AUTO with
        // idMeritAvailable true but ID-merit disabled in remote config falls through to
        // ContinueFlowAction.
        withView(
            if (taldaVikType == TaldaVikType.AUTO && kycStatus.idMeritAvailable && remoteConfigRepository.isIdMeritEnabled())
                NavigateToIndiaOptionsAction
            else
                ContinueFlowAction
        )
    }

    private object ShowCloseButtonAction : (KycMascotView) -> Unit {
        override fun invoke(view: KycMascotView) = view.showCloseButton()
    }

    private object HideCloseButtonAction : (KycMascotView) -> Unit {
        override fun invoke(view: KycMascotView) = view.hideCloseButton()
    }

    private object ContinueFlowAction : (KycMascotView) -> Unit {
        override fun invoke(view: KycMascotView) = view.onMascotContinue()
    }

    private object NavigateToIndiaOptionsAction : (KycMascotView) -> Unit {
        override fun invoke(view: KycMascotView) = view.navigateToIndiaOptions()
    }
}
