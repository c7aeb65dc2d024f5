/*
 * Supplies a Fragment for promotion screens within this module.
 */
package app.promotions.shared

import androidx.fragment.app.Fragment

internal interface FragmentProvider {
    val fragment: Fragment
}
