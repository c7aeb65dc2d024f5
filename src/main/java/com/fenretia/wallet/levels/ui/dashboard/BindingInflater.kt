/*
 * Supplies the inflate function that builds the levels screen's view binding, passed to
 * bindContentView when the activity creates its layout.
 */
package com.fenretia.wallet.levels.ui.dashboard

import android.view.LayoutInflater
import com.fenretia.wallet.levels.databinding.ActivityLevelsBinding

internal object BindingInflater : (LayoutInflater) -> ActivityLevelsBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityLevelsBinding
        = ActivityLevelsBinding.inflate(layoutInflater)
}
