/*
 * Represents a deep-link outcome as either optional tokens plus an action or a captured error,
 * each tagged with an AccountType mode.
 */
package com.fenretia.wallet.activation.domain.interactor

import activation.interactor.AccountType

sealed interface DeepLinkResolution {

    data class Bundle(
        val v2Token: String?,
        val enterpriseToken: String?,
        val action: String?,
        val mode: AccountType,
    ) : DeepLinkResolution

    data class Failed(
        val error: Throwable,
        val mode: AccountType,
    ) : DeepLinkResolution
}
