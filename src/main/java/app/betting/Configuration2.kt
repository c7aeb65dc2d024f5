/*
 * Pairs a ToggleState with an optional RequiredAction, which is imported under the alias
 * RequiredAction2.
 */
package app.betting

import app.betting.RequiredAction as RequiredAction2

data class Configuration2(
    val state: ToggleState,
    val requiredAction: RequiredAction2?
)
