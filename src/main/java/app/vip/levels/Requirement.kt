/*
 * Pairs a requirement message with a flag saying whether it is met.
 */
package app.vip.levels

data class Requirement(
    val message: String,
    val isRequirementMet: Boolean
)
