/*
 * Presenter contract for the unsupported-crypto sign-up screen, covering init, back and continue.
 */
package com.fenretia.wallet.crypto.ui.registration

import app.mvp.MvpPresenter

interface SignUpCryptoNotSupportedActions : MvpPresenter<SignUpCryptoNotSupportedView> {

    fun init()

    fun handleBack()

    fun handleContinue()
}
