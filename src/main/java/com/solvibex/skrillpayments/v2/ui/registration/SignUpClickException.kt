/*
 * Wraps a sign-up failure cause; @Transient keeps its dependencies out of serialization.
 */
package com.solvibex.skrillpayments.v2.ui.registration

class SignUpClickException(
    @Transient val signUpClickParameters: RegistrationDependencies,
    cause: Throwable,
) : Exception(cause)
