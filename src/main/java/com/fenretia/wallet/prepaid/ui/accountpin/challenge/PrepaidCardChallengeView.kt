/*
 * Lists what the presenter asks the challenge screen to do: set titles and messages from string
 * resources, show the revealed PIN, clear input, open the next challenge, report the reset outcome
 * and show a nullable email.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge

import androidx.annotation.StringRes
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import app.model5.PrepaidCardConfiguration
import app.auth3.ProgressErrorView

interface PrepaidCardChallengeView: ProgressErrorView {
    fun setTitle(@StringRes title: Int)
    fun showPinDialog(pinScreenModel: PinScreenModel)
    fun showPinView()
    fun clearPinInput()
    fun openChallenge(prepaidCardConfiguration: PrepaidCardConfiguration)
    fun showErrorMessage(@StringRes resourceId: Int)
    fun showResetError()
    fun showResetSuccess()
    fun showConnectionError()
    fun showEmail(email: String?)
    fun refreshContent()
}
