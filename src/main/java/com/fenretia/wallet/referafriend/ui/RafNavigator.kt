/*
 * Acts as a FragmentLauncher for the referral widget: it creates PrivaRaFragment instances, opens
 * RafActivity from a context, or places a new widget fragment into a given container.
 */
package com.fenretia.wallet.referafriend.ui

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.referafriend.ui.widget.PrivaRaFragment
import fragment.host.FragmentLauncher

class RafNavigator(
    private val rafActivityCompanion: RafActivity.Companion
): FragmentLauncher {
    override fun createFragment(): Fragment {
        return PrivaRaFragment.newInstance()
    }

    override fun attachContext(context: Context) {
        rafActivityCompanion.start(context)
    }

    /**
     * This builds its own PrivaRaFragment rather than calling createFragment. Unlike RafActivity
     * it uses commit, so the change is applied later, not at once.
     */
    override fun attachToContainer(childFragmentManager: FragmentManager, @IdRes fragmentId: Int) {
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(fragmentId, PrivaRaFragment.newInstance())
            .commit()
    }
}
