/*
 * Closed set of 3DS steps: collect browser data, or start the SDK with the given credentials.
 */
package app.deposit.model

import deposit6.Credentials3ds as Credentials3ds2

sealed class ThreeDsAction {
    data object CollectBrowserData : ThreeDsAction()
    data class InitiateFenretiaSdk(val credentials3ds: Credentials3ds2) : ThreeDsAction()
}
