/*
 * Groups a referral purpose, its first reward and a currency string; it is not parcelable.
 */
package app.referral

data class PrivaRaInfo(val purpose: ReferralPurpose, val firstReward: Reward, val currency: String)
