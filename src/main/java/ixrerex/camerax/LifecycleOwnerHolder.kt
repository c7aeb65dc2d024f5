/*
 * Creates and exposes one ScopedLifecycleOwner whose state changes run on mainScope.
 */
package ixrerex.camerax

import kotlinx.coroutines.CoroutineScope

class LifecycleOwnerHolder(mainScope: CoroutineScope) : LifecycleHolder {

    val lifecycleOwner = ScopedLifecycleOwner(mainScope)
}
