/*
 * Holds the data of a challenge-submitted event: the flow, the processing step, the challenge type
 * and options, a retry flag, and attempt counters. Jackson writes it with "en" first and the other
 * fields in a fixed order. Beyond normal property access, it lets callers read and write fields by
 * name. getProperty and setProperty match the string constants in the companion object, and
 * PROPERTY_NAMES both limits which names they accept and is returned as propertyNames.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * A challenge has been submitted.
 */
@JsonPropertyOrder(
    "en",
    ChallengeSubmitted.P_FLOW_NAME,
    ChallengeSubmitted.P_PROCESSING_STEP,
    ChallengeSubmitted.P_CHALLENGE_TYPE,
    ChallengeSubmitted.P_CHALLENGE_OPTIONS,
    ChallengeSubmitted.P_IS_RETRY,
    ChallengeSubmitted.P_ATTEMPT_SEQ,
    ChallengeSubmitted.P_REMAINING_ATTEMPTS
)
data class ChallengeSubmitted @JvmOverloads constructor(
    @JsonProperty(
        P_FLOW_NAME
    )
    var flowName: ChallengeFlowName? = null,
    @JsonProperty(
        P_PROCESSING_STEP
    )
    var processingStep: ChallengeProcessingStep? = null,
    @JsonProperty(
        P_CHALLENGE_TYPE
    )
    var challengeType: ChallengeType? = null,
    @JsonProperty(
        P_CHALLENGE_OPTIONS
    )
    var challengeOptions: List<ChallengeType>? = null,
    @JsonProperty(
        P_IS_RETRY
    )
    var isRetry: Boolean? = null,
    @JsonProperty(
        P_ATTEMPT_SEQ
    )
    var attemptSeq: BigDecimal? = null,
    @JsonProperty(
        P_REMAINING_ATTEMPTS
    )
    var remainingAttempts: BigDecimal? = null,
) : EventData {
    companion object {
        const val NAME: String = "ChallengeSubmitted"

        const val P_FLOW_NAME: String = "flowName"
        const val P_PROCESSING_STEP: String = "processingStep"
        const val P_CHALLENGE_TYPE: String = "challengeType"
        const val P_CHALLENGE_OPTIONS: String = "challengeOptions"
        const val P_IS_RETRY: String = "isRetry"
        const val P_ATTEMPT_SEQ: String = "attemptSeq"
        const val P_REMAINING_ATTEMPTS: String = "remainingAttempts"

        /**
         * Lists the seven names that the name-based accessors accept. A new field needs its
         * constant here and a branch in both when blocks, or getProperty returns null for it and
         * setProperty drops it.
         */
        val PROPERTY_NAMES = setOf(
            P_FLOW_NAME,
            P_PROCESSING_STEP,
            P_CHALLENGE_TYPE,
            P_CHALLENGE_OPTIONS,
            P_IS_RETRY,
            P_ATTEMPT_SEQ,
            P_REMAINING_ATTEMPTS
        )
    }

    /**
     * en is not a constructor parameter, so the data-class equals, hashCode and toString ignore
     * it. Every instance writes "en":"ChallengeSubmitted" unless it is reassigned.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name gives null, just as a known but unset field does, so callers cannot tell
        // the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_CHALLENGE_OPTIONS -> challengeOptions
            P_REMAINING_ATTEMPTS -> remainingAttempts
            P_CHALLENGE_TYPE -> challengeType
            P_PROCESSING_STEP -> processingStep
            P_ATTEMPT_SEQ -> attemptSeq
            P_FLOW_NAME -> flowName
            P_IS_RETRY -> isRetry
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Values of an unexpected type are ignored
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Null values are filtered out before this point, so setProperty cannot clear a field.
            // For example, setProperty(P_IS_RETRY, null) leaves isRetry as it was.
            when (propertyName) {
                P_CHALLENGE_OPTIONS -> if (value is List<*>) challengeOptions = value as List<ChallengeType>
                // The check needs an actual BigDecimal, so an Int 3 passed for remainingAttempts
                // leaves it unchanged.
                P_REMAINING_ATTEMPTS -> if (value is BigDecimal) remainingAttempts = value
                P_CHALLENGE_TYPE -> if (value is ChallengeType) challengeType = value
                P_PROCESSING_STEP -> if (value is ChallengeProcessingStep) processingStep = value
                P_ATTEMPT_SEQ -> if (value is BigDecimal) attemptSeq = value
                P_FLOW_NAME -> if (value is ChallengeFlowName) flowName = value
                P_IS_RETRY -> if (value is Boolean) isRetry = value
            }
        }
    }

    /**
     * The getter is excluded so that the name set is not written out as a JSON field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }
}
