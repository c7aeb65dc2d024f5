/*
 * Keeps one Optimizely user context that may be null and can be replaced.
 */
package user.context

import com.optimizely.ab.OptimizelyUserContext

data class UserContextStateHolder(var state: OptimizelyUserContext? = null)
