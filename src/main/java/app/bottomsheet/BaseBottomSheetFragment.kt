/*
 * Builds a bottom sheet dialog with a shared frame: a transparent window, a sheet forced fully
 * expanded when shown, a dismiss button, a body text and a footer, with each subclass's own view
 * placed inside a linear container. The framework calls onCreateDialog, which only registers a
 * show listener, and then onCreateView, which inflates the frame, asks createContent for the
 * subclass view and adds it with 16dp margins. The binding exists only after onCreateView, so
 * setBodyText and hideFooter must be called after it.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.databinding.BottomSheetBinding
import app.theme.R
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A base bottom sheet fragment that encapsulates common setup for
 * bottom sheets. Concrete subclasses provide the content view
 * for the bottom sheet.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetBinding
    override fun getTheme(): Int {
        return R.style.SecondBottomSheetDialog
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only once the dialog shows; if it is not found, the sheet
        // keeps its default behaviour.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bottomSheet?.let {
                with(BottomSheetBehavior.from(it)) {
                    // Skipping the collapsed state lets a downward drag hide the sheet instead of
                    // stopping at a peek height.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBinding.inflate(inflater, container, false)
        binding.apply {
            c_2.C(dismissButton) { dismiss() }
            // The view returned by createContent must not already have a parent, because addView
            // would then throw IllegalStateException.
            linearLayoutContainer.addView(
                createContent(inflater, linearLayoutContainer, savedInstanceState),
                createContentLayoutParams()
            )
        }
        return binding.root
    }

    abstract fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View

    fun setBodyText(text: CharSequence?) {
        binding.bodyText.text = text
    }

    fun hideFooter() {
        binding.footerContainer.isVisible = false
    }

    private fun createContentLayoutParams(): ViewGroup.LayoutParams =
        LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            val padding = 16.dpToPx()
            setMargins(padding, padding, padding, padding)
        }

    /**
     * The result is truncated toward zero: 16dp at density 1.33 gives 21.28, so 21px. Reading
     * resources requires the fragment to be attached.
     */
    private fun Int.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            resources.displayMetrics
        ).toInt()
}
