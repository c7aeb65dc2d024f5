/*
 * Tells whether the provider entry is hidden or shown, with a value that may be null.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

sealed class ProviderDisplay {
    data object Hidden : ProviderDisplay()
    data class Shown(val value: String?) : ProviderDisplay()
}
