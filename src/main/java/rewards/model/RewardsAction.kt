/*
 * The two actions a RewardsScreenConfig can assign to its button.
 */
package rewards.model

enum class RewardsAction {
    KNECT_ENROLL, GO_BACK
}
