/*
 * Shows a bottom sheet with two buttons whose titles are string resources passed to newInstance
 * and kept in the arguments. onCreateView sets up a button only when its stored id is nonzero. It
 * routes that button's click to onButtonClickListener, which is looked up at click time, so the
 * listener may be assigned after the view exists. Nothing here dismisses the sheet after a click.
 */
package com.fenretia.wallet.gui.legacycomponents.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.components.databinding.BottomSheetTwoButtonBinding

class TwoButtonBottomSheet : BottomSheetDialogFragment() {

    interface OnButtonClickListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
    }

    /**
     * Not saved in the arguments, so after the fragment is recreated it is null until set again,
     * and clicks then do nothing.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    companion object {

        @JvmField
        val TAG: String = TwoButtonBottomSheet::class.java.name
        private const val ARG_FIRST_BUTTON_TITLE = "first_button_title"
        private const val ARG_SECOND_BUTTON_TITLE = "second_button_title"

        @JvmStatic
        fun newInstance(
            @StringRes firstButtonTitle: Int,
            @StringRes secondButtonTitle: Int,
        ): TwoButtonBottomSheet {
            val args = Bundle()
            args.putInt(ARG_FIRST_BUTTON_TITLE, firstButtonTitle)
            args.putInt(ARG_SECOND_BUTTON_TITLE, secondButtonTitle)
            return TwoButtonBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun getTheme(): Int = ComponentResources.style.RoundedBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = BottomSheetTwoButtonBinding.inflate(inflater, container, false)
        // getInt without a default returns 0 for a missing key, and 0 is never a valid resource
        // id. A zero title therefore leaves the button as the layout defines it, with no click
        // action.
        arguments?.getInt(ARG_FIRST_BUTTON_TITLE)?.let {
            if (it != 0) {
                binding.btnFirst.apply {
                    setFormattedTitle(it)
                    c_2.C(this) {
                        onButtonClickListener
                            ?.onFirstButtonClick()
                    }
                }
            }
        }
        arguments?.getInt(ARG_SECOND_BUTTON_TITLE)?.let {
            if (it != 0) {
                binding.btnSecond.apply {
                    setFormattedTitle(it)
                    c_2.C(this) {
                        onButtonClickListener
                            ?.onSecondButtonClick()
                    }
                }
            }
        }
        return binding.root
    }
}
