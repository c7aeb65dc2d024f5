/*
 * Internal singleton whose single effect on the view is calling hideLoading.
 */
package com.fenretia.wallet.crypto.ui.triggers

/**
 * Hides the loading.
 */
internal object ResetViewAction : (CreateCryptoOrderContract.View) -> Unit {
    override fun invoke(view: CreateCryptoOrderContract.View) {
        view.hideLoading()
    }
}
