/*
 * Maps each compliance step to the challenge event reported for it, or to null when the step
 * reports none.
 */
package app.events.mapper

import app.compliance.ComplianceStep
import com.fenretia.wallet.business.events.model.ChallengeFlowName
import com.fenretia.wallet.business.events.model.ChallengeProcessingStep
import com.fenretia.wallet.business.events.model.ChallengeRequested
import com.fenretia.wallet.business.events.model.ChallengeType

internal class ChallengeRequestMapper {
    fun toChallengeRequested(step: ComplianceStep): ChallengeRequested? {
        // The when lists every ComplianceStep and has no else branch, so a new step fails to
        // compile until it is mapped here or added to the null group.
        return when (step) {
            // Only these five steps produce an event, and all of them use the CRYPTO_TRADING flow.
            // The type is QUESTIONNAIRE for INVESTOR_STATEMENT and APPROPRIATENESS_ASSESSMENT and
            // CONSENT for the other three.
            ComplianceStep.RISK_DISCLOSURE -> ChallengeRequested(ChallengeFlowName.CRYPTO_TRADING, ChallengeProcessingStep.RISK_DISCLOSURE, ChallengeType.CONSENT)
            ComplianceStep.INVESTOR_STATEMENT -> ChallengeRequested(ChallengeFlowName.CRYPTO_TRADING, ChallengeProcessingStep.INVESTOR_STATEMENT, ChallengeType.QUESTIONNAIRE)
            // The processing step here is named INVESTOR_DECLARATION, not the compliance step's
            // own name.
            ComplianceStep.INVESTOR_STATEMENT_DECLARATION -> ChallengeRequested(ChallengeFlowName.CRYPTO_TRADING, ChallengeProcessingStep.INVESTOR_DECLARATION, ChallengeType.CONSENT)
            ComplianceStep.CRYPTO_ACADEMY -> ChallengeRequested(ChallengeFlowName.CRYPTO_TRADING, ChallengeProcessingStep.CRYPTO_ACADEMY, ChallengeType.CONSENT)
            ComplianceStep.APPROPRIATENESS_ASSESSMENT -> ChallengeRequested(ChallengeFlowName.CRYPTO_TRADING, ChallengeProcessingStep.APPROPRIATENESS_ASSESSMENT, ChallengeType.QUESTIONNAIRE)
            ComplianceStep.RECEIVED_INFORMATION_ACKNOWLEDGEMENT,
            ComplianceStep.TAX_ID_COUNTRY_SELECT,
            ComplianceStep.TAX_ID_FIRST_RESIDENCE,
            ComplianceStep.TAX_ID_SECOND_RESIDENCE,
            ComplianceStep.COOL_OFF_PERIOD,
            ComplianceStep.ASSESSMENT_COMPLETED_CONFIRMATION,
            ComplianceStep.CRYPTO_CONSENT,
            ComplianceStep.SUBMIT_TAX_ID,
            ComplianceStep.KYC_VERIFICATION,
            ComplianceStep.ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT,
            ComplianceStep.UNKNOWN,
            -> null
        }
    }

}
