/*
 * Picks how a transfer starts from the router's result and reports the outcome through the
 * caller's callbacks. NATIVE runs the caller's native action, WEB_VIEW opens the history screen
 * through navigation, and each of these is gated by the allowed modes; NONE fails at once. Unless
 * an action throws, one call gets exactly one of onSuccess or onFail.
 */
package com.fenretia.wallet.moneytransfer.ui

import android.app.Activity
import app.moneytransfer.payments.PaymentMethodRouter
import app.moneytransfer2.MoneyTransferGateway
import app.moneytransfer2.MoneyTransferNavigation
import app.p2p.model.PresentationMode

class MoneyTransferLauncher(
    private val moneyTransferNavigation: MoneyTransferNavigation,
    private val eligibilityResolver: PaymentMethodRouter
) : MoneyTransferGateway {

    override fun startTransfer(
        from: Activity,
        allowedRepresentationTypes: Array<PresentationMode>,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        startNativeAction: () -> Unit
    ) {
        val representation = eligibilityResolver.resolveRoute()
        when (representation) {
            PresentationMode.NATIVE -> startIfAllowed(
                representation,
                allowedRepresentationTypes,
                onSuccess,
                onFail
            ) {
                startNativeAction()
            }
            PresentationMode.WEB_VIEW -> startIfAllowed(
                representation,
                allowedRepresentationTypes,
                onSuccess,
                onFail
            ) {
                moneyTransferNavigation.openHistory(from)
            }
            PresentationMode.NONE -> {
                onFail()
            }
        }
    }

    private fun startIfAllowed(
        representationType: PresentationMode,
        allowedRepresentationTypes: Array<PresentationMode>,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        startAction: () -> Unit
    ) {
        // The action runs before onSuccess, so a throwing action skips the callback; an empty
        // allowed array makes every resolved mode fail.
        if (allowedRepresentationTypes.contains(representationType)) {
            startAction()
            onSuccess()
        } else {
            onFail()
        }
    }
}
