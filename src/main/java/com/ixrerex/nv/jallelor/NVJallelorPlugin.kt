/*
 * Exposes the Jallelor screen as a fragment plugin by handing optional arguments unchanged to
 * NVJallelorFragment.newInstance.
 */
package com.ixrerex.nv.jallelor

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrerex.core.plugins.FragmentPlugin
import com.ixrerex.nv.jallelor.view.fragment.NVJallelorFragment

class NVJallelorPlugin : FragmentPlugin {
    /**
     * Empty body, so nothing is prepared ahead of getFragment.
     */
    override fun preload(context: Context?) {
    }

    override fun getFragment(optArgs: Bundle?): Fragment = NVJallelorFragment.newInstance(optArgs)
}
