/*
 * Passes the text, null included, straight to the presenter it holds and returns that verdict
 * unchanged.
 */
package com.fenretia.wallet.crypto.ui.triggers

/**
 * Suspending adapter for [CreateCryptoOrderPresenter.isEnteredValid].
 */
private class EnteredValidityFunction(private val presenter: CreateCryptoOrderPresenter) :
    suspend (String?) -> Boolean {

    override suspend fun invoke(text: String?): Boolean = presenter.isEnteredValid(text)
}
