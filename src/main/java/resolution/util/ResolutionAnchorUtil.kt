/*
 * Fetches a ResolutionAnchorProvider stored under a private key and lets it map the receiver.
 */
package resolution.util

import Bs.F_2
import Bs.G_2

private val resolutionAnchorProviderKey = F_2<ResolutionAnchorProvider>("ResolutionAnchorProvider")

fun G_2.resolveAnchor(): G_2? {
    val resolutionAnchorProvider = z(resolutionAnchorProviderKey)
    // A missing provider makes the result null.
    return resolutionAnchorProvider?.provide(this)
}
