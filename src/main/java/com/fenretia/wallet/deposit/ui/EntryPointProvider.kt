/*
 * Delegates to Hilt's EntryPoints.get to fetch an entry point from a component.
 */
package com.fenretia.wallet.deposit.ui

import dagger.hilt.EntryPoints

class EntryPointProvider() {

    fun <T> get(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)

}
