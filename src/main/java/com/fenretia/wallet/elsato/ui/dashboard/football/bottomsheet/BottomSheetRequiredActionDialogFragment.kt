/*
 * Shows a bottom sheet with a title, a message and an optional action button, all taken from a
 * BottomSheetUiModel that newInstance puts in the fragment arguments. The model is read lazily the
 * first time onViewCreated uses config, so the arguments must be set before the view is created.
 * Taps on the action button go to the listener given to setListener. The sheet opens fully
 * expanded and dismisses itself when the fragment pauses.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import activityresult.getOptionalParcelable
import app.binding3.ActionFooterBinding
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.gui.components.R
import ui.bottomsheet.BottomSheetUiModel

class BottomSheetRequiredActionDialogFragment : BottomSheetDialogFragment() {

    /**
     * Deferred so the arguments bundle is read only on first access, after newInstance has
     * attached it.
     */
    private val configLazy: Lazy<BottomSheetUiModel> =
        lazy { readConfigArgument() }

    private lateinit var binding: ActionFooterBinding

    interface RequiredActionListener {
        fun onRequiredActionClick()
    }

    override fun getTheme(): Int = R.style.RoundedBottomSheet

    /**
     * Stays null until setListener is called; while it is null, tapping the action button does
     * nothing.
     */
    private var listener: RequiredActionListener? = null

    fun setListener(requiredActionClickListener: RequiredActionListener) {
        listener = requiredActionClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dismisses on every pause, so the sheet does not survive the app going to the background or
     * another screen covering it.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            c_2.C(imageView) { dismiss() }
            subtitleView.text = config.message
            titleView.text = config.title
            (config.actionText)?.let { bindActionButton(button, it) }
        }
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Called only for a non-null actionText; without one, the button keeps whatever visibility the
     * layout gives it.
     */
    private fun bindActionButton(button: Button, title: String) {
        button.setButtonTitle(title)
        button.visibility = View.VISIBLE
        c_2.C(button) {
            listener?.onRequiredActionClick()
        }
    }

    private val config: BottomSheetUiModel
        get() = configLazy.value

    private fun readConfigArgument(): BottomSheetUiModel {
        // Throws a NullPointerException if the fragment was created without a CONFIG_EXTRA model,
        // for example when it was not made through newInstance.
        return arguments.getOptionalParcelable(CONFIG_EXTRA)!!
    }

    companion object {
        private const val CONFIG_EXTRA = "CONFIG_EXTRA"

        fun newInstance(bottomSheetUiModel: BottomSheetUiModel): BottomSheetRequiredActionDialogFragment =
            BottomSheetRequiredActionDialogFragment().apply {
                arguments = bundleOf(
                    CONFIG_EXTRA to bottomSheetUiModel,
                )
            }
    }
}
