/*
 * Chooses the 3DS step from the preview's action string. The result is SDK initiation with
 * credentials, browser data collection, or null for any other value, including null.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import com.fenretia.wallet.deposit.data.network.model.DepositPreviewResponse
import deposit6.Credentials3ds as Credentials3ds2
import app.deposit.model.ThreeDsAction

class ThreeDsActionMapper {

    fun toThreeDsAction(
        depositPreviewResponse: DepositPreviewResponse
    ): ThreeDsAction? {
        // For SDK initiation, missing credentials or missing fields become empty strings, so the
        // action is still created even without usable credentials.
        return when (depositPreviewResponse.threeDsAction) {
            "INITIATE_FENRETIA_SDK" -> ThreeDsAction.InitiateFenretiaSdk(
                credentials3ds = depositPreviewResponse.credentials3ds?.let { responseCredentials ->
                    Credentials3ds2(
                        apiKey = responseCredentials.apiKey.orEmpty(),
                        accountId = responseCredentials.accountId.orEmpty()
                    )
                } ?: Credentials3ds2(apiKey = "", accountId = "")
            )
            "COLLECT_BROWSER_DATA" -> ThreeDsAction.CollectBrowserData
            else -> null
        }
    }
}
