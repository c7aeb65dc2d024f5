/*
 * Starts sign-up from an activity, optionally with a redirect id or nullable prefilled email and
 * names.
 */
package app.auth

import android.app.Activity

interface SignUpNavigator {
    fun startSignUp(from: Activity, redirectId: String? = null)

    fun startSignUpWithDetails(
        from: Activity,
        email: String?,
        firstName: String?,
        lastName: String?
    )
}
