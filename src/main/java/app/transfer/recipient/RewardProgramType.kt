/*
 * Reward program kinds: three coded programs plus UNKNOWN.
 */
package app.transfer.recipient

enum class RewardProgramType {
    RAF, PRM, FTC, UNKNOWN
}
