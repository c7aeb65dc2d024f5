/*
 * Singleton function applied to an order view: it clears the form first, then resets the order
 * steps.
 */
package com.fenretia.wallet.crypto.ui.triggers

/**
 * Clears the order form.
 */
private object ClearOrderFormAction : (CreateCryptoOrderContract.View) -> Unit {
    override fun invoke(view: CreateCryptoOrderContract.View) {
        view.clearOrderForm()
        view.resetOrderSteps()
    }
}
