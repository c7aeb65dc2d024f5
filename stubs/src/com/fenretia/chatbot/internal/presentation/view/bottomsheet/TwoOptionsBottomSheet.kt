// Stand-in for a piece of the chat SDK that its sources here lack: the bottom sheet offering two options (an
// attachment from the files or the camera), each a row with its icon and title that tells the listener.
package com.fenretia.chatbot.internal.presentation.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TwoOptionsBottomSheet : BottomSheetDialogFragment() {

    interface OptionSelectionListener {
        fun onFirstOptionSelected()
        fun onSecondOptionSelected()
    }

    private var listener: OptionSelectionListener? = null

    fun setListener(listener: OptionSelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        fun row(title: Int, icon: Int, onClick: () -> Unit) = TextView(requireContext()).apply {
            setText(title)
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            setOnClickListener { onClick() }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(row(args.getInt(FIRST_TITLE), args.getInt(FIRST_ICON)) { listener?.onFirstOptionSelected() })
            addView(row(args.getInt(SECOND_TITLE), args.getInt(SECOND_ICON)) { listener?.onSecondOptionSelected() })
        }
    }

    companion object {
        const val TAG = "TwoOptionsBottomSheet"
        private const val FIRST_TITLE = "first_title"
        private const val FIRST_ICON = "first_icon"
        private const val SECOND_TITLE = "second_title"
        private const val SECOND_ICON = "second_icon"

        fun newInstance(firstTitle: Int, firstIcon: Int, secondTitle: Int, secondIcon: Int) =
            TwoOptionsBottomSheet().apply {
                arguments = bundleOf(
                    FIRST_TITLE to firstTitle, FIRST_ICON to firstIcon,
                    SECOND_TITLE to secondTitle, SECOND_ICON to secondIcon,
                )
            }
    }
}
