/*
 * Stateless singleton that, applied to an order view, makes only the hideLoading call.
 */
package com.fenretia.wallet.crypto.ui.triggers

/**
 * Hide the loading.
 */
private object HideLoadingAction : (CreateCryptoOrderContract.View) -> Unit {
    override fun invoke(view: CreateCryptoOrderContract.View) {
        view.hideLoading()
    }
}
