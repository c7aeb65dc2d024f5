package referral

/**
 * Status of a referral key in the levels referral-keys response; an absent status reads as INACTIVE.
 */
enum class ReferralKeyStatus {
    ACTIVE,
    INACTIVE
}
