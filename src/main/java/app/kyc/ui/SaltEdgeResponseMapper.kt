/*
 * Builds the SaltEdge verification UI model from the network response, reporting each missing
 * field to the crash tracker and substituting an empty string so that the model is always created.
 */
package app.kyc.ui

import analytics.Logger2 as CrashTracker
import app.ui.model.SaltEdgeVerificationUiModel
import com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse

internal class SaltEdgeResponseMapper(
    private val crashTracker: CrashTracker
) {

    fun mapSaltEdgeVerification(response: SaltEdgeVerificationResponse): SaltEdgeVerificationUiModel {
        val id = response.id ?: run {
            crashTracker.trackException(IllegalArgumentException("SaltEdgeMobileResponse id is null"))
            ""
        }
        val href = response.href ?: run {
            crashTracker.trackException(IllegalArgumentException("SaltEdgeMobileResponse href is null"))
            ""
        }
        val status = response.status ?: run {
            crashTracker.trackException(IllegalArgumentException("SaltEdgeMobileResponse status is null"))
            ""
        }
        // href is renamed to link on the model, and all three values are non-null by this point.
        return SaltEdgeVerificationUiModel(id = id, link = href, status = status)
    }
}
