/*
 * Holds the visibility and enabled flags of an odds element as two independent booleans.
 */
package app.match.state

data class OddsUiModel(val isVisible: Boolean, val isEnabled: Boolean)
