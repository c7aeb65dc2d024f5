/*
 * Declares an empty internal class with an empty companion object.
 */
package com.fenretia.wallet.prepaid.domain.repository

internal class PrepaidCardRemoteConfig {
    companion object
}
