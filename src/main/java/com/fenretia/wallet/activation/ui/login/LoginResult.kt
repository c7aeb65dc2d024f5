/*
 * Models the three outcomes of a login attempt. Only success says whether SCA is required.
 */
package com.fenretia.wallet.activation.ui.login

sealed interface LoginResult {
    data class Success(val isScaRequired: Boolean) : LoginResult
    data object Canceled : LoginResult
    data object Failure : LoginResult
}
