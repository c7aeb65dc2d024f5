/*
 * Broadcast receiver that acts as its own presenter's view: each received intent goes to the
 * presenter together with this receiver and the context, and the presenter calls show to restart
 * the login screen.
 */
package com.fenretia.wallet.activation.ui.credentialsexpired

import android.content.Context
import android.content.Intent
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import app.activation.inject.CredentialsExpiredReceiver
import app.activation.inject.CredentialsExpiredView
import app.activation.inject.InjectingBroadcastReceiver

class CredentialsExpiredReceiverAndroidHelper : InjectingBroadcastReceiver(),
    CredentialsExpiredView {

    /**
     * Set by the injecting base class during super.onReceive; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CredentialsExpiredReceiver

    override fun show(context: Context) {
        AccountLoginActivity.startFresh(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before the presenter call: its injection (InjectingBroadcastReceiver) sets presenter.
        super.onReceive(context, intent)
        presenter.onReceive(view = this, intent, context)
    }
}
