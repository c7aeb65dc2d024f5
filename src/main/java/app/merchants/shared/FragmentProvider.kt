/*
 * Functional interface, so a lambda can supply the Fragment that createFragment returns.
 */
package app.merchants.shared

import androidx.fragment.app.Fragment

fun interface FragmentProvider {
    fun createFragment(): Fragment
}
