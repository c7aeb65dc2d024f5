/*
 * Turns a web challenge's Intent into an authentication result by decoding it with the
 * ThreeDsChallengeResult companion's fromIntent extension. The !! operators require a Success to
 * carry an authentication id and a Failure to carry an error; otherwise map throws.
 */
package com.fenretia.wallet.threeds.domain.mapper

import android.content.Intent
import authentication.ChallengeResult2 as AuthenticationResult
import com.fenretia.wallet.threeds.ui.challenge.model.ThreeDsChallengeResult

internal object WebChallengeResultMapper : ChallengeResultMapper {
    override fun map(data: Intent): AuthenticationResult {
        return when (val result = with(ThreeDsChallengeResult) { data.fromIntent() }) {
            is ThreeDsChallengeResult.Success -> AuthenticationResult.Success(result.authenticationId!!)
            is ThreeDsChallengeResult.Failure -> AuthenticationResult.Failure(
                result.error!!.code,
                result.error!!.detailedMessage
            )
        }
    }
}
