/*
 * Holds the fields of a challenge response event and lets generic code read and write ten of them
 * by string name through the EventData members. The P_ constants act both as Jackson JSON names
 * and as keys for getProperty and setProperty, and PROPERTY_NAMES gates both methods. A name
 * outside that set reads as null and writes nothing. The two friendly fields and en appear in JSON
 * but cannot be reached by name and play no part in equals or hashCode.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal
import java.util.Objects

/**
 * Event data for a challenge response, with its properties readable and writable by name.
 */
@JsonPropertyOrder("en", "flowName", "processingStep", "challengeType", "challengeOptions", "isRetry", "attemptSeq", "remainingAttempts", "status", "failureReason", "errorMessage")
data class ChallengeResponse(
    @JsonProperty(P_FLOW_NAME)
    var flowName: ChallengeFlowName? = null,

    @JsonProperty(P_PROCESSING_STEP)
    var processingStep: ChallengeProcessingStep? = null,

    @JsonProperty(P_CHALLENGE_TYPE)
    var challengeType: ChallengeType? = null,

    @JsonProperty(P_CHALLENGE_OPTIONS)
    var challengeOptions: List<ChallengeType>? = null,

    @JsonProperty(P_IS_RETRY)
    var isRetry: Boolean? = null,

    @JsonProperty(P_ATTEMPT_SEQ)
    var attemptSeq: BigDecimal? = null,

    @JsonProperty(P_REMAINING_ATTEMPTS)
    var remainingAttempts: BigDecimal? = null,

    @JsonProperty(P_STATUS)
    var status: ChallengeResponseStatus? = null,

    @JsonProperty(P_FAILURE_REASON)
    var failureReason: String? = null,

    @JsonProperty(P_ERROR_MESSAGE)
    var errorMessage: String? = null,

    @JsonProperty("friendlyChallengeOutcome")
    var friendlyChallengeOutcome: String? = null,

    @JsonProperty("friendlyAction")
    var friendlyAction: String? = null
) : EventData {

    companion object {
        const val NAME = "ChallengeResponse"

        const val P_FLOW_NAME = "flowName"
        const val P_PROCESSING_STEP = "processingStep"
        const val P_CHALLENGE_TYPE = "challengeType"
        const val P_CHALLENGE_OPTIONS = "challengeOptions"
        const val P_IS_RETRY = "isRetry"
        const val P_ATTEMPT_SEQ = "attemptSeq"
        const val P_REMAINING_ATTEMPTS = "remainingAttempts"
        const val P_STATUS = "status"
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"

        /**
         * A new property needs its name here and a branch in both when blocks; without the name
         * here, both methods ignore it.
         */
        val PROPERTY_NAMES = setOf(
            P_FLOW_NAME, P_PROCESSING_STEP, P_CHALLENGE_TYPE, P_CHALLENGE_OPTIONS, P_IS_RETRY,
            P_ATTEMPT_SEQ, P_REMAINING_ATTEMPTS, P_STATUS, P_FAILURE_REASON, P_ERROR_MESSAGE
        )
    }

    /**
     * Not a constructor parameter, so toString and copy leave it out, and every new instance,
     * copies included, starts at NAME.
     */
    @JsonProperty("en")
    override var en: String = NAME

    // Compares only the constructor properties; en is left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares the Java classes exactly, so the cast below cannot fail.
        if (other == null || ChallengeResponse::class.java != other.javaClass) {
            return false
        }
        // Destructuring takes component1 to component10, which follow constructor order, so the
        // friendly fields (11th and 12th) are never compared. Reordering the constructor would
        // pair the wrong values.
        val (
            otherFlowName,
            otherProcessingStep,
            otherChallengeType,
            otherChallengeOptions,
            otherIsRetry,
            otherAttemptSeq,
            otherRemainingAttempts,
            otherStatus,
            otherFailureReason,
            otherErrorMessage
        ) = other as ChallengeResponse
        // attemptSeq and remainingAttempts use BigDecimal.equals, which also compares scale, so 1
        // and 1.0 count as different.
        return flowName == otherFlowName &&
            processingStep == otherProcessingStep &&
            challengeType == otherChallengeType &&
            challengeOptions == otherChallengeOptions &&
            isRetry == otherIsRetry &&
            attemptSeq == otherAttemptSeq &&
            remainingAttempts == otherRemainingAttempts &&
            status == otherStatus &&
            failureReason == otherFailureReason &&
            errorMessage == otherErrorMessage
    }

    // Hashes the same properties that equals compares.
    override fun hashCode(): Int =
        Objects.hash(
            flowName, processingStep, challengeType, challengeOptions, isRetry,
            attemptSeq, remainingAttempts, status, failureReason, errorMessage
        )

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
        if (PROPERTY_NAMES.contains(propertyName)) {
            // The else branch is never reached, because the set check above admits only the ten
            // listed names.
            when (propertyName) {
                P_FLOW_NAME -> flowName
                P_PROCESSING_STEP -> processingStep
                P_CHALLENGE_TYPE -> challengeType
                P_CHALLENGE_OPTIONS -> challengeOptions
                P_IS_RETRY -> isRetry
                P_ATTEMPT_SEQ -> attemptSeq
                P_REMAINING_ATTEMPTS -> remainingAttempts
                P_STATUS -> status
                P_FAILURE_REASON -> failureReason
                P_ERROR_MESSAGE -> errorMessage
                else -> null
            }
        } else {
            // Null here cannot be told apart from a known property that is currently null.
            null
        }

    /**
     * The annotation stops Jackson from writing propertyNames as a JSON field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so setProperty can never clear a property back to null.
        if (PROPERTY_NAMES.contains(propertyName).not() || value == null) {
            return
        }

        // Values of an unexpected type are ignored.
        when (propertyName) {
            P_FLOW_NAME -> (value as? ChallengeFlowName)?.let { flowName = it }
            P_PROCESSING_STEP -> (value as? ChallengeProcessingStep)?.let { processingStep = it }
            P_CHALLENGE_TYPE -> (value as? ChallengeType)?.let { challengeType = it }
            // Only the fact that the value is a List is checked; because of erasure, its element
            // types are not.
            @Suppress("UNCHECKED_CAST")
            P_CHALLENGE_OPTIONS -> (value as? List<ChallengeType>)?.let { challengeOptions = it }
            P_IS_RETRY -> (value as? Boolean)?.let { isRetry = it }
            // An Int 3, for example, fails the BigDecimal cast and leaves attemptSeq unchanged.
            P_ATTEMPT_SEQ -> (value as? BigDecimal)?.let { attemptSeq = it }
            P_REMAINING_ATTEMPTS -> (value as? BigDecimal)?.let { remainingAttempts = it }
            P_STATUS -> (value as? ChallengeResponseStatus)?.let { status = it }
            P_FAILURE_REASON -> (value as? String)?.let { failureReason = it }
            P_ERROR_MESSAGE -> (value as? String)?.let { errorMessage = it }
        }
    }
}
