/*
 * Maps the Intent returned by a 3DS challenge to an authentication result, and create picks the
 * web or mobile mapper object for the given platform type.
 */
package com.fenretia.wallet.threeds.domain.mapper

import android.content.Intent
import authentication.ChallengeResult2 as AuthenticationResult
import authentication.PlatformType as ThreeDsType

internal fun interface ChallengeResultMapper {

    fun map(data: Intent): AuthenticationResult

    companion object {
        fun create(threeDsType: ThreeDsType): ChallengeResultMapper {
            return when (threeDsType) {
                ThreeDsType.WEB -> WebChallengeResultMapper
                ThreeDsType.MOBILE -> MobileChallengeResultMapper
            }
        }
    }
}
