/*
 * Turns a raw action name into a navigation target, keeping a missing name (NONE) apart from an
 * unrecognised one (UNKNOWN).
 */
package rentanex.mapper

import app.sytavan.PromoNavigationTarget

class ActionNameMapper() {

    fun parse(actionName: String?): PromoNavigationTarget {
        return try {
            actionName?.let {
                // valueOf matches exact constant names, so callers uppercase the name first.
                PromoNavigationTarget.valueOf(it)
            } ?: PromoNavigationTarget.NONE
        } catch (e: IllegalArgumentException) {
            PromoNavigationTarget.UNKNOWN
        }
    }
}
