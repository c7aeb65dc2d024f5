/*
 * Turns compliance and crypto-academy moments into analytics events and hands each one to the
 * injected EventTracker. Challenge requests are built by ChallengeRequestMapper, while assessment
 * outcomes, challenge submission and the academy redirect are built here from fixed values. The
 * class keeps no state, so the public methods can be called in any order.
 */
package app.crypto.interactor

import analytics.EventTracker
import app.compliance.ComplianceStep
import app.events.mapper.ChallengeRequestMapper
import com.fenretia.wallet.business.events.model.ChallengeResponse
import com.fenretia.wallet.business.events.model.ChallengeResponseStatus
import com.fenretia.wallet.business.events.model.ChallengeSubmitted
import com.fenretia.wallet.business.events.model.TradeContentType
import com.fenretia.wallet.business.events.model.TradeInteraction
import com.fenretia.wallet.business.events.model.TradeInteractionActionDetailType
import com.fenretia.wallet.business.events.model.TradeInteractionActionType
import com.fenretia.wallet.business.events.model.TradeOrderSource

class ChallengeEventTracker internal constructor(
    private val usageTracker: EventTracker,
    private val regulatoryEventMapper: ChallengeRequestMapper
) {

    private fun submitAssessmentFailure() {
        val value = ChallengeResponse(
            status = ChallengeResponseStatus.FAILURE,
            friendlyChallengeOutcome = "Assessment failure",
            friendlyAction = "Investing in crypto is inappropriate for you"
        )
        usageTracker.trackEvent(value, "ChallengeSubmitted")
    }

    private fun submitCoolOffPending() {
        val value = ChallengeResponse(
            status = ChallengeResponseStatus.SUCCESS,
            friendlyChallengeOutcome = "Assessment pending",
            friendlyAction = "Cool-off period in progress"
        )
        usageTracker.trackEvent(value, "ChallengeSubmitted")
    }

    fun submitChallengeRequest(complianceStep: ComplianceStep) {
        // The mapper can return null for a step, and in that case nothing is tracked.
        val value = regulatoryEventMapper.toChallengeRequested(complianceStep) ?: return
        usageTracker.trackEvent(value)
    }

    fun submitAssessmentResult(complianceStep: ComplianceStep, status: Boolean) {
        // Every step other than APPROPRIATENESS_ASSESSMENT is ignored. For that step, true gives a
        // SUCCESS response with the "Assessment pending" wording, and false gives a FAILURE
        // response.
        if (complianceStep != ComplianceStep.APPROPRIATENESS_ASSESSMENT) return
        if (status) {
            // A passed assessment is reported as SUCCESS, even though its outcome text says the
            // result is still pending behind a cool-off.
            submitCoolOffPending()
        } else {
            submitAssessmentFailure()
        }
    }

    /**
     * Uses the same "ChallengeSubmitted" name as the two assessment-outcome events, but sends a
     * ChallengeSubmitted model instead of a ChallengeResponse.
     */
    fun submitChallengeSubmitted() {
        val value = ChallengeSubmitted()
        usageTracker.trackEvent(value, "ChallengeSubmitted")
    }

    /**
     * Every field of the interaction is a fixed constant, so each call sends an identical event.
     */
    fun trackCryptoAcademyRedirect() {
        val event = TradeInteraction(
            source = TradeOrderSource.CRYPTO_ACADEMY,
            contentType = TradeContentType.CRYPTO,
            action = TradeInteractionActionType.REDIRECT,
            actionDtlType = TradeInteractionActionDetailType.CRYPTO_ACADEMY
        )
        usageTracker.trackEvent(event)
    }
}
