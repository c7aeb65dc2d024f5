/*
 * Presenter events for NfcEducationalView: NFC on/off changes, errors and the continue action.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.nfc

import app.mvp.MvpPresenter

interface NfcEducationalContract : MvpPresenter<NfcEducationalView> {

    fun onNfcStatusChanged(isNfcEnabled: Boolean)

    fun onError(exception: Exception)

    fun onContinue()
}
