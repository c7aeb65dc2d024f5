/*
 * Holds a Boolean-returning callback instead of a fixed flag; the var allows replacing it.
 */
package app.network

class MiawConfig(
    var isMiawEnabled: () -> Boolean
)
