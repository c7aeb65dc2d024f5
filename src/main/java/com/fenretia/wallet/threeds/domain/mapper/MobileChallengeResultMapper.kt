/*
 * Turns a mobile challenge's returned Intent into an authentication result. The Fenretia result is
 * parsed from the Intent; a success keeps its authentication id, and a failure keeps its error
 * code and detailed message.
 */
package com.fenretia.wallet.threeds.domain.mapper

import android.content.Intent
import authentication.ChallengeResult2 as AuthenticationResult
import com.fenretia.threedsecure.data.ChallengeResult as FenretiaChallengeResult

internal object MobileChallengeResultMapper : ChallengeResultMapper {
    override fun map(data: Intent): AuthenticationResult {
        return when (val result = FenretiaChallengeResult.fromIntent(data)) {
            is FenretiaChallengeResult.Success -> AuthenticationResult.Success(result.authenticationId)
            is FenretiaChallengeResult.Failure -> AuthenticationResult.Failure(result.error.getCode(), result.error.getDetailedMessage())
        }
    }
}
