/*
 * Lets the receiver show something after it requests device profiling.
 */
package app.activation.inject

import android.content.Context

interface CredentialsExpiredView {
    fun show(context: Context)
}
