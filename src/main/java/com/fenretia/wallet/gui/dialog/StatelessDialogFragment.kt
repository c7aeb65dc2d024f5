/*
 * Routes dialog show and dismiss calls through state-loss-allowing commits, so calling them after
 * the host saved its state does not throw.
 */
package com.fenretia.wallet.gui.dialog

import androidx.fragment.app.FragmentManager

abstract class StatelessDialogFragment : BaseDialogFragment() {

	override fun dismiss() {
		super.dismissAllowingStateLoss()
	}

	override fun show(manager: FragmentManager, tag: String?) {
		manager.beginTransaction()
			.add(this, tag)
			.commitAllowingStateLoss()
	}

	override fun showNow(manager: FragmentManager, tag: String?) {
		// Commits synchronously, so the dialog fragment is added before showNow returns.
		manager.beginTransaction()
			.add(this, tag)
			.commitNowAllowingStateLoss()
	}
}
