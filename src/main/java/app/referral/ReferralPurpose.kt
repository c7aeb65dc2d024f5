/*
 * Two referral roles, used by PrivaRaInfo as its purpose.
 */
package app.referral

enum class ReferralPurpose {
    REFERRER,
    REFEREE
}
