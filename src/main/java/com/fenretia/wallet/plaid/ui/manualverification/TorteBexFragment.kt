/*
 * A carousel page that shows one image, title and description, all given as resource ids in the
 * fragment arguments so they survive recreation.
 */
package com.fenretia.wallet.plaid.ui.manualverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import annotations.MethodMarker
import databinding.TorteBexFragmentBinding

class TorteBexFragment : ManualVerificationCydeTo() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TorteBexFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            // getInt returns a plain Int, so ?.let only skips when there are no arguments at all;
            // each key is expected to be set, as newInstance does.
            arguments?.getInt(EXTRA_DRAWABLE_ID)?.let { image.setImageResource(it) }
            arguments?.getInt(EXTRA_TITLE_ID)?.let { title.setText(getString(it)) }
            arguments?.getInt(EXTRA_DESCRIPTION_ID)?.let { description.setText(getString(it)) }
        }

        return binding.root
    }

    companion object {

        @MethodMarker
        fun newInstance(@StringRes titleResId: Int, @StringRes descriptionResId: Int, @DrawableRes drawableRes: Int) =
            TorteBexFragment()
                .apply {
                    // Arguments are used rather than constructor parameters because the framework
                    // recreates fragments with the no-arg constructor and restores their
                    // arguments.
                    arguments = bundleOf(
                        EXTRA_TITLE_ID to titleResId,
                        EXTRA_DESCRIPTION_ID to descriptionResId,
                        EXTRA_DRAWABLE_ID to drawableRes
                    )
                }

        private const val EXTRA_TITLE_ID = "extra_title_id"
        private const val EXTRA_DESCRIPTION_ID = "extra_description_id"
        private const val EXTRA_DRAWABLE_ID = "extra_drawable_id"
    }
}
