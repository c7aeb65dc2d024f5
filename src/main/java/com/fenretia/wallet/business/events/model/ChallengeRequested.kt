/*
 * Holds the data for a ChallengeRequested event as a mutable data class that Jackson can serialize
 * and that implements EventData. The companion's key constants drive three things: the JSON names,
 * the property order, and the name-based getProperty/setProperty access. Every field is nullable
 * and defaults to null. The secondary constructors let callers supply only a leading run of
 * fields. The event name `en` is not part of the constructor, so equals, hashCode and copy leave
 * it out.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * The literal "en" matches the key on the `en` property, so the event name is written first and
 * the seven fields follow in declaration order.
 */
@JsonPropertyOrder(
  "en",
  ChallengeRequested.P_FLOW_NAME,
  ChallengeRequested.P_PROCESSING_STEP,
  ChallengeRequested.P_CHALLENGE_TYPE,
  ChallengeRequested.P_CHALLENGE_OPTIONS,
  ChallengeRequested.P_IS_RETRY,
  ChallengeRequested.P_ATTEMPT_SEQ,
  ChallengeRequested.P_REMAINING_ATTEMPTS
)
data class ChallengeRequested(
  @JsonProperty(P_FLOW_NAME)
  public var flowName: ChallengeFlowName? = null,
  @JsonProperty(P_PROCESSING_STEP)
  public var processingStep: ChallengeProcessingStep? = null,
  @JsonProperty(P_CHALLENGE_TYPE)
  public var challengeType: ChallengeType? = null,
  @JsonProperty(P_CHALLENGE_OPTIONS)
  public var challengeOptions: List<ChallengeType>? = null,
  @JsonProperty(P_IS_RETRY)
  public var isRetry: Boolean? = null,
  @JsonProperty(P_ATTEMPT_SEQ)
  public var attemptSeq: BigDecimal? = null,
  @JsonProperty(P_REMAINING_ATTEMPTS)
  public var remainingAttempts: BigDecimal? = null
) : EventData {
  /**
   * Each secondary constructor takes one more field than the last and passes null for the next
   * one, so they delegate step by step. For example, ChallengeRequested(flow) passes through five
   * more constructors before reaching the primary, with the other six fields left null.
   */
  public constructor(@JsonProperty(P_FLOW_NAME) flowName: ChallengeFlowName?) : this(
      flowName,
      null
  )

  public constructor(
    @JsonProperty(P_FLOW_NAME)
    flowName: ChallengeFlowName?,
    @JsonProperty(P_PROCESSING_STEP)
    processingStep: ChallengeProcessingStep?
  ) : this(
      flowName,
      processingStep,
      null
  )

  public constructor(
    @JsonProperty(P_FLOW_NAME)
    flowName: ChallengeFlowName?,
    @JsonProperty(P_PROCESSING_STEP)
    processingStep: ChallengeProcessingStep?,
    @JsonProperty(P_CHALLENGE_TYPE)
    challengeType: ChallengeType?
  ) : this(
      flowName,
      processingStep,
      challengeType,
      null
  )

  public constructor(
    @JsonProperty(P_FLOW_NAME)
    flowName: ChallengeFlowName?,
    @JsonProperty(P_PROCESSING_STEP)
    processingStep: ChallengeProcessingStep?,
    @JsonProperty(P_CHALLENGE_TYPE)
    challengeType: ChallengeType?,
    @JsonProperty(P_CHALLENGE_OPTIONS)
    challengeOptions: List<ChallengeType>?
  ) : this(
      flowName,
      processingStep,
      challengeType,
      challengeOptions,
      null
  )

  public constructor(
    @JsonProperty(P_FLOW_NAME)
    flowName: ChallengeFlowName?,
    @JsonProperty(P_PROCESSING_STEP)
    processingStep: ChallengeProcessingStep?,
    @JsonProperty(P_CHALLENGE_TYPE)
    challengeType: ChallengeType?,
    @JsonProperty(P_CHALLENGE_OPTIONS)
    challengeOptions: List<ChallengeType>?,
    @JsonProperty(P_IS_RETRY)
    isRetry: Boolean?
  ) : this(
      flowName,
      processingStep,
      challengeType,
      challengeOptions,
      isRetry,
      null
  )

  public constructor(
    @JsonProperty(P_FLOW_NAME)
    flowName: ChallengeFlowName?,
    @JsonProperty(P_PROCESSING_STEP)
    processingStep: ChallengeProcessingStep?,
    @JsonProperty(P_CHALLENGE_TYPE)
    challengeType: ChallengeType?,
    @JsonProperty(P_CHALLENGE_OPTIONS)
    challengeOptions: List<ChallengeType>?,
    @JsonProperty(P_IS_RETRY)
    isRetry: Boolean?,
    @JsonProperty(P_ATTEMPT_SEQ)
    attemptSeq: BigDecimal?
  ) : this(
      flowName,
      processingStep,
      challengeType,
      challengeOptions,
      isRetry,
      attemptSeq,
      null
  )

  /**
   * Declared in the body rather than the constructor, so every instance starts as NAME and copy()
   * resets it to NAME.
   */
  @JsonProperty("en")
  override var en: String = NAME

  /**
   * Compares the seven constructor fields in the same order as hashCode and ignores en, so two
   * instances that differ only in en are equal. The options lists are compared element by element
   * through List.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as ChallengeRequested

    if (flowName != other.flowName) return false
    if (processingStep != other.processingStep) return false
    if (challengeType != other.challengeType) return false
    if (challengeOptions != other.challengeOptions) return false
    if (isRetry != other.isRetry) return false
    if (attemptSeq != other.attemptSeq) return false
    if (remainingAttempts != other.remainingAttempts) return false

    return true
  }

  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // An unknown name returns null, which looks the same as a known field that holds null.
    if (!PROPERTY_NAMES.contains(propertyName)) return null

    return when (propertyName) {
      P_FLOW_NAME -> flowName
      P_PROCESSING_STEP -> processingStep
      P_CHALLENGE_TYPE -> challengeType
      P_CHALLENGE_OPTIONS -> challengeOptions
      P_IS_RETRY -> isRetry
      P_ATTEMPT_SEQ -> attemptSeq
      P_REMAINING_ATTEMPTS -> remainingAttempts
      else -> null
    }
  }

  /**
   * Returns the companion's shared set rather than a per-instance copy.
   */
  @get:JsonIgnore
  override val propertyNames: Set<String> get() = PROPERTY_NAMES

  @JsonIgnore
  override fun setProperty(
    propertyName: String,
    value: Any?
  ) {
    if (!PROPERTY_NAMES.contains(propertyName)) return
    // A null value is dropped, so this method cannot clear a field; assign the property directly
    // to reset it to null.
    if (value == null) return

    when (propertyName) {
      // A value of the wrong type is ignored without error. For example,
      // setProperty(P_ATTEMPT_SEQ, 3) passes an Int, which is not a BigDecimal, so attemptSeq
      // stays unchanged.
      P_FLOW_NAME -> {
        if (value is ChallengeFlowName) {
          flowName = value
        }
      }

      P_PROCESSING_STEP -> {
        if (value is ChallengeProcessingStep) {
          processingStep = value
        }
      }

      P_CHALLENGE_TYPE -> {
        if (value is ChallengeType) {
          challengeType = value
        }
      }

      P_CHALLENGE_OPTIONS -> {
        if (value is List<*>) {
          // Only the outer List type is checked. Element types are erased at runtime, so the
          // elements are not verified as ChallengeType here.
          @Suppress("UNCHECKED_CAST")
          challengeOptions = value as List<ChallengeType>
        }
      }

      P_IS_RETRY -> {
        if (value is Boolean) {
          isRetry = value
        }
      }

      P_ATTEMPT_SEQ -> {
        if (value is BigDecimal) {
          attemptSeq = value
        }
      }

      P_REMAINING_ATTEMPTS -> {
        if (value is BigDecimal) {
          remainingAttempts = value
        }
      }
    }
  }

  /**
   * Uses the usual multiply-by-31 fold over the same seven fields as equals, with null counting as
   * 0, so an all-null instance hashes to 0.
   */
  override fun hashCode(): Int {
    var result = flowName?.hashCode() ?: 0
    result = 31 * result + (processingStep?.hashCode() ?: 0)
    result = 31 * result + (challengeType?.hashCode() ?: 0)
    result = 31 * result + (challengeOptions?.hashCode() ?: 0)
    result = 31 * result + (isRetry?.hashCode() ?: 0)
    result = 31 * result + (attemptSeq?.hashCode() ?: 0)
    result = 31 * result + (remainingAttempts?.hashCode() ?: 0)
    return result
  }

  public companion object {
    /**
     * The default value of en on every instance.
     */
    public const val NAME: String = "ChallengeRequested"
    public const val P_FLOW_NAME: String = "flowName"
    public const val P_PROCESSING_STEP: String = "processingStep"
    public const val P_CHALLENGE_TYPE: String = "challengeType"
    public const val P_CHALLENGE_OPTIONS: String = "challengeOptions"
    public const val P_IS_RETRY: String = "isRetry"
    public const val P_ATTEMPT_SEQ: String = "attemptSeq"
    public const val P_REMAINING_ATTEMPTS: String = "remainingAttempts"

    /**
     * Guards both getProperty and setProperty. A new field needs a key constant, an entry here, a
     * branch in each when, and a place in the property order.
     */
    public val PROPERTY_NAMES: Set<String> =
        setOf(
            P_FLOW_NAME,
            P_PROCESSING_STEP,
            P_CHALLENGE_TYPE,
            P_CHALLENGE_OPTIONS,
            P_IS_RETRY,
            P_ATTEMPT_SEQ,
            P_REMAINING_ATTEMPTS
        )
  }
}
