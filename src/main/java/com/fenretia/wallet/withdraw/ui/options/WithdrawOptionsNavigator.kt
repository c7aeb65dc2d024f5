/*
 * Callbacks a host implements to show a fragment under a tag and to react to dismissal.
 */
package com.fenretia.wallet.withdraw.ui.options

import androidx.fragment.app.Fragment

interface WithdrawOptionsNavigator {

  fun showFragment(fragment: Fragment, tag: String)

  fun onDismiss()
}
