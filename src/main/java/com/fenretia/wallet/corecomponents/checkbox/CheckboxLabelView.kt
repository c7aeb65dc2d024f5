/*
 * Builds one ConstraintLayout row from a checkbox, a text label and an info icon, and forwards
 * each public setter straight to the inflated binding. The XML attributes are read once in init
 * and applied through the same setters that callers use later, so both paths behave the same. The
 * enabled state is passed to the checkbox and the label by hand. The children's instance state
 * stays out of the window's shared container: it is packed into this view's own Bundle on save and
 * unpacked before the parent state on restore.
 */
package com.fenretia.wallet.corecomponents.checkbox

import app.resources2.AttrIds
import databinding.CheckboxLabelBinding
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper

class CheckboxLabelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // This is initialized before the init block runs, because Kotlin runs property initializers
    // and init blocks in declaration order, and applyAttributes needs binding to exist.
    private val binding = CheckboxLabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // When an attribute is absent the defaults are unchecked, enabled, icon hidden and text
        // null, and null clears the label. The finally block recycles the TypedArray even if a
        // setter throws.
        context.theme.obtainStyledAttributes(attributeSet, AttrIds.styleAttrs, 0, 0).apply {
            try {
                val isChecked = getBoolean(AttrIds.styleAttrsChecked, false)
                val isEnabled = getBoolean(AttrIds.styleAttrsEnabled, true)
                val isInfoVisible = getBoolean(AttrIds.styleAttrsInfoIconVisible, false)
                val text = getString(AttrIds.styleAttrsText)

                setChecked(isChecked)
                setEnabled(isEnabled)
                setInfoIconVisible(isInfoVisible)
                setText(text)
                // Touches on the container are dropped while another window covers it.
                binding.container.filterTouchesWhenObscured = true
            } finally {
                recycle()
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding.checkbox.setChecked(isChecked)
    }

    fun setText(text: CharSequence?) {
        binding.label.setText(text)
    }

    fun setText(@StringRes resId: Int) {
        binding.label.setText(resId)
    }

    fun setLinkText(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.PartClickListener,
    ) {
        binding.label.setClickableText(
            text,
            clickableText,
            onLinkClickedListener,
        )
    }

    fun setLinkParts(
        text: String,
        clickableParts: Map<String, ClickablePartsAndroidHelper.PartClickListener>,
    ) {
        binding.label.setTextWithParts(
            text,
            clickableParts,
        )
    }

    fun setInfoIconVisible(isVisible: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden icon frees its space in the layout.
        binding.infoIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    fun isChecked() = binding.checkbox.isChecked()

    fun setOnCheckedChangeListener(onCheckedChangeListener: CheckboxView.OnCheckedChangeListener?) {
        binding.checkbox.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setOnInfoIconClickListener(listener: View.OnClickListener?) {
        c_2.C(binding.infoIcon, listener)
    }

    // ViewGroup.setEnabled does not reach the children, so the checkbox and the label are updated
    // explicitly, while the info icon keeps its own enabled state.
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.checkbox.isEnabled = isEnabled
        binding.label.isEnabled = isEnabled
    }

    override fun onSaveInstanceState(): Parcelable {
        // Children state is kept inside this view's own bundle, so equal child ids
        // in several instances of this view don't overwrite each other.
        return Bundle().apply {
            // The parent state and the children's array go under separate keys, so
            // onRestoreInstanceState can split them again.
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putSparseParcelableArray(KEY_SPARSE_STATE, saveChildrenState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle goes to super unchanged. For a Bundle, the children are
        // restored first, and only the unwrapped super state reaches the parent class.
        super.onRestoreInstanceState(
            if (state is Bundle) {
                state.getSparseParcelableArray<Parcelable>(KEY_SPARSE_STATE)
                    ?.let { restoreChildrenState(it) }
                state.getParcelable(KEY_SUPER_STATE)
            } else {
                state
            },
        )
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state enters the shared container. Together with
        // dispatchThawSelfOnly, this makes onSaveInstanceState and onRestoreInstanceState the only
        // path for child state.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    private fun saveChildrenState(): SparseArray<Parcelable> {
        // Each child writes its hierarchy into this fresh array keyed by view id, so child ids
        // only have to be unique inside one instance.
        val childrenStateContainer = SparseArray<Parcelable>()
        (0 until childCount).forEach {
            getChildAt(it)
                .saveHierarchyState(childrenStateContainer)
        }
        return childrenStateContainer
    }

    private fun restoreChildrenState(container: SparseArray<Parcelable>) {
        (0 until childCount).forEach {
            getChildAt(it)
                .restoreHierarchyState(container)
        }
    }

    companion object {
        private const val KEY_SPARSE_STATE = "KEY_SPARSE_STATE"
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
    }
}
