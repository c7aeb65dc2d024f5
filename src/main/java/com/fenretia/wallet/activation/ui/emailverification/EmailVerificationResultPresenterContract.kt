/*
 * The actions the verification result screen forwards: the incoming link, the success-button link,
 * resend and back.
 */
package com.fenretia.wallet.activation.ui.emailverification

import android.net.Uri
import app.mvp.MvpPresenter

interface EmailVerificationResultPresenterContract : MvpPresenter<EmailVerificationResultView> {

    fun handleVerificationLink(uri: Uri?)

    fun onResendClicked()

    fun handleIncomingUri(uri: Uri?)

    fun onBackPressed()
}
