/*
 * Defines four requirement actions as plain constants with no data.
 */
package app.vip.levels

enum class RequirementAction {
    ALREADY_APPLIED,
    ADD_MONEY,
    VERIFY_IDENTITY,
    LEARN_MORE
}
