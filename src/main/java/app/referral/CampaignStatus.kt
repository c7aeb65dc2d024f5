/*
 * The three states a Campaign can hold; Campaign parcels them by constant name.
 */
package app.referral

enum class CampaignStatus {
    ACTIVE,
    FULFILLED,
    FINISHED
}
