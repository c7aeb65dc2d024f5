/*
 * Adds the duplicate-accounts dialog to the shared challenge view for the token screen.
 */
package com.fenretia.wallet.activation.ui.challenge

interface SecurityTokenView : ChallengeView {

    fun showDuplicateAccountsDialog()
}
