/*
 * Holds the Android context and registration parameters that go with a sign-up attempt.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.content.Context
import app.auth2.RegistrationParams

class RegistrationDependencies(
    val context: Context,
    val registrationParams: RegistrationParams,
)
