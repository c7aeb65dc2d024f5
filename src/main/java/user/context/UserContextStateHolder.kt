package user.context

import com.optimizely.ab.OptimizelyUserContext as e_2

/**
 * The state is mutable and starts null until something assigns it.
 */
data class UserContextStateHolder(var state: e_2? = null)
