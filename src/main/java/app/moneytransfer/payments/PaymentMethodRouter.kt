/*
 * Picks how a payment screen is presented (NATIVE, WEB_VIEW or NONE) from the flags in
 * RepresentationEligibilityHelper. resolveRoute gives the general route, and isAnyRouteAvailable
 * is true unless that route is NONE. routeFor handles BANKWIRE with its own check.
 */
package app.moneytransfer.payments

import app.p2p.model.PaymentMethodType
import app.p2p.model.PresentationMode

class PaymentMethodRouter(private val representationEligibilityHelper: RepresentationEligibilityHelper) {
    fun isAnyRouteAvailable(): Boolean = resolveRoute() != PresentationMode.NONE

    fun isEligible(): Boolean = representationEligibilityHelper.isBankWireEnabled()

    /**
     * The when has no else branch, so adding a PaymentMethodType constant fails to compile until
     * it gets a branch here. Every method except BANKWIRE is NATIVE without checking any flag.
     */
    fun routeFor(paymentMethod: PaymentMethodType): PresentationMode =
        when (paymentMethod) {
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.DEBIT_CARD,
            PaymentMethodType.ACH,
            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.SOFORT,
            PaymentMethodType.PAYSAFECASH -> PresentationMode.NATIVE
            PaymentMethodType.BANKWIRE -> resolveBankWireRoute()
        }

    fun resolveRoute(): PresentationMode =
        when {
            representationEligibilityHelper.isNativeEnabled() -> PresentationMode.NATIVE
            representationEligibilityHelper.isUserEligible() -> PresentationMode.WEB_VIEW
            else -> PresentationMode.NONE
        }

    /**
     * For example, an allowed user with native off and bank deposit on gets NATIVE here but
     * WEB_VIEW from resolveRoute.
     */
    private fun resolveBankWireRoute(): PresentationMode =
        when {
            representationEligibilityHelper.isBankWireEnabled() -> PresentationMode.NATIVE
            representationEligibilityHelper.isUserEligible() -> PresentationMode.WEB_VIEW
            else -> PresentationMode.NONE
        }
}
