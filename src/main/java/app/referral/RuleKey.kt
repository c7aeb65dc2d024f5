/*
 * Rule identifiers, parcelled by constant name rather than by ordinal.
 */
package app.referral

enum class RuleKey {
    SHARE_INVITE_LINK,
    REFEREE_RULES,
}
