/*
 * View contract that the info presenter uses to open PIN entry.
 */
package com.fenretia.wallet.prepaid.ui.pin.info

import app.auth3.ProgressErrorView

interface PrepaidCardSetPinInfoView : ProgressErrorView {

    fun openSetPinScreen()
}
