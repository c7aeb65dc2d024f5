/*
 * Answers yes/no questions about a deposit instrument: whether a card still waits for a
 * verification code with attempts left, and which limit case its limitMaxCase text names.
 */
package com.fenretia.wallet.deposit.ui.common.utils

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit6.FundsSourceType
import deposit6.VerificationStatus

class DepositInstrumentUtils {

    /**
     * All three conditions must hold, so a card whose status still requests a code returns false
     * once its remaining attempts reach zero.
     */
    fun requiresVerificationCode(depositInstrument: DepositInstrument): Boolean = depositInstrument.type == FundsSourceType.CARD &&
        VerificationStatus.REQUEST_VERIFICATION_CODE == depositInstrument.verification.status &&
        depositInstrument.verification.remainingAttempts > 0

    /**
     * This is a case-sensitive substring match, so both this check and isTargetInstrument can be
     * true for the same text.
     */
    fun isCardLimitsInstrument(depositInstrument: DepositInstrument): Boolean =
        depositInstrument.limitMaxCase.contains(LIMIT_MAX_CASE_CARD)

    fun isTargetInstrument(depositInstrument: DepositInstrument): Boolean =
        depositInstrument.limitMaxCase.contains(LIMIT_MAX_CASE_US_LIMITS)

    companion object {
        @VisibleForTesting
        const val LIMIT_MAX_CASE_CARD = "Card limits"

        @VisibleForTesting
        const val LIMIT_MAX_CASE_US_LIMITS = "Target"
    }
}
