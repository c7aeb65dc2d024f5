/*
 * Fills the login form, using the credential's id as the username and the separately supplied
 * password.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.google.android.gms.auth.api.credentials.Credential
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ApplyCredentialId(private val credential: Credential, private val password: String) : (PasswordLoginView) -> Unit {
    override fun invoke(ui: PasswordLoginView) {
        // The password comes from the constructor, not from the credential.
        ui.setUsername(credential.id)
        ui.setPassword(password)
    }
}
