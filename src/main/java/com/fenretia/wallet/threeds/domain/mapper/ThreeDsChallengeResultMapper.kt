/*
 * Picks the mapper for the given platform type and maps the Intent with it.
 */
package com.fenretia.wallet.threeds.domain.mapper

import android.content.Intent
import authentication.PlatformType as ThreeDsType

class ThreeDsChallengeResultMapper {

    fun map(data: Intent, type: ThreeDsType) = ChallengeResultMapper.create(type).map(data)
}
