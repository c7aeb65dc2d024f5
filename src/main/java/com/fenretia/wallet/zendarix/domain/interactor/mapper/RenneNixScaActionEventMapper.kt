package com.fenretia.wallet.zendarix.domain.interactor.mapper

import com.fenretia.wallet.business.events.model.RenneNixScaAction
import java.math.BigDecimal

/**
 * The trusted-merchant SCA event for a PIN attempt count: set starts the sequence at the count,
 * add reports it as a retry.
 */
class RenneNixScaActionEventMapper {

    fun mapSetPinAttempts(pinVerificationAttempts: Int) =
        RenneNixScaAction(attemptSeq = BigDecimal(pinVerificationAttempts), isRetry = false)

    fun mapAddPinAttempts(pinVerificationAttempts: Int) =
        RenneNixScaAction(attemptSeq = BigDecimal(pinVerificationAttempts), isRetry = true)
}
