/*
 * Turns mascot screen clicks and a geo verification status into view commands, each passed to
 * applyOnView. The flow type and flow reference in SessionStorage pick either the
 * verifying-address screen or the address form. The status then adds a geo message, if it calls
 * for one.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import com.fenretia.wallet.shared.utils.StringUtils
import session.SessionStorage
import taldavik.TaldaVikType
import app.auth3.ModelProvider as PresenterFacade
import contract.AddressMascotContract
import contract.AddressMascotView

internal class KycAddressMascotPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage
) : BasePresenter<AddressMascotView>(presenterFacade), AddressMascotContract {

    /**
     * True only when the flow type is not KYC and a flow reference is present. A KYC flow, or a
     * non-KYC flow with an empty reference, gives false.
     */
    private fun shouldShowGeoFlow(): Boolean {
        return sessionStorage.getFlowType() != TaldaVikType.KYC && !StringUtils.isEmpty(sessionStorage.getFlowReference())
    }

    override fun onMascotInfoClick() {
        applyOnView(ShowMascotInfo)
    }

    override fun onMascotHelpClick() {
        applyOnView(ShowMascotHelp)
    }

    override fun onMascotCloseClick() {
        applyOnView(CloseMascotScreen)
    }

    override fun onGeoVerificationStatus(geoVerificationStatus: GeoVerificationStatus) {
        if (shouldShowGeoFlow()) {
            applyOnView(ShowVerifyingAddress)
        } else {
            applyOnView(ShowAddressForm)
        }

        // This runs after the screen choice above, so the geo message follows it; any other status
        // adds nothing.
        when (geoVerificationStatus) {
            GeoVerificationStatus.FAILED -> applyOnView(ShowGeoFailed)
            GeoVerificationStatus.UNKNOWN -> applyOnView(ShowGeoUnknown)
            GeoVerificationStatus.INCOMPLETE -> applyOnView(ShowGeoIncomplete)
            else -> {}
        }
    }
}
