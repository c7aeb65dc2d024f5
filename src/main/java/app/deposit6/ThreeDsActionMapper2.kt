/*
 * Turns an optional 3DS action into a ThreeDsResult that tells the caller to start the SDK flow,
 * redirect through the browser, or do nothing. The sealed result hierarchy lets callers match on
 * ThreeDsRedirect to handle both redirect kinds at once, and a missing action maps to NoAction.
 */
package app.deposit6

import app.deposit.model.ThreeDsAction
import deposit6.Credentials3ds as Credentials3ds2

class ThreeDsActionMapper2 {
    /**
     * The when is an expression with no else branch, so every ThreeDsAction case plus null must be
     * listed for it to compile. The SDK credentials are passed into the result unchanged.
     */
    fun map(threeDsAction: ThreeDsAction?): ThreeDsResult = when (threeDsAction) {
        is ThreeDsAction.InitiateFenretiaSdk -> ThreeDsResult.ThreeDsRedirect.FenretiaSdk(threeDsAction.credentials3ds)
        ThreeDsAction.CollectBrowserData -> ThreeDsResult.ThreeDsRedirect.BrowserRedirection
        null -> ThreeDsResult.NoAction
    }

    sealed class ThreeDsResult {

        sealed class ThreeDsRedirect : ThreeDsResult() {
            data class FenretiaSdk(val credentials3ds: Credentials3ds2) : ThreeDsRedirect()
            /**
             * equals matches any BrowserRedirection instance, not only this reference, and
             * toString gives "Redirection".
             */
            object BrowserRedirection : ThreeDsRedirect() {
                override fun equals(other: Any?): Boolean {
                    return this === other || other is BrowserRedirection
                }

                override fun hashCode(): Int {
                    return -2006325891
                }

                override fun toString(): String {
                    return "Redirection"
                }
            }
        }

        /**
         * This is the result for a null action, which keeps "no 3DS step" apart from either
         * redirect.
         */
        object NoAction : ThreeDsResult() {
            override fun equals(other: Any?): Boolean {
                return this === other || other is NoAction
            }

            override fun hashCode(): Int {
                return -1154529986
            }

            override fun toString(): String {
                return "NoAction"
            }
        }
    }
}
