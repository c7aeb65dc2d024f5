/*
 * Sealed set of push provisioning outcomes: two stateless singletons, and one carrying a nullable
 * token reference id.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

sealed class PushProvisioningResult {
    object Idle : PushProvisioningResult()
    object Finished : PushProvisioningResult()
    data class Tokenize(val tokenRefId: String?) : PushProvisioningResult()
}
