/*
 * Actions the NFC presenter asks of its screen: close with success or open NFC settings.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui.nfc

import app.auth3.ProgressErrorView

interface NfcEducationalView : ProgressErrorView {

    fun finishWithResult()

    fun openNfcSettings()
}
