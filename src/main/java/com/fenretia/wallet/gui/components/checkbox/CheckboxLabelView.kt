/*
 * Compound view pairing a checkbox with a text label and an optional info icon, set up from XML
 * attributes at construction and then through setters that forward to the bound child views.
 * Enabling or disabling the whole view also enables or disables the checkbox and the label.
 * Instance state is saved as a bundle holding the superclass state plus a private array of the
 * children's states, so the children are frozen and thawed only through this view rather than
 * through the shared hierarchy container.
 */
package com.fenretia.wallet.gui.components.checkbox

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCheckboxLabelBinding
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version
import kotlin.jvm.JvmOverloads

@Version(version = "2", date = "8 Dec 2021")
class CheckboxLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCheckboxLabelBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_checkbox_label,
            this,
            true
        )

    /**
     * Runs after the binding initializer above, since Kotlin initializes in declaration order;
     * moving it earlier would make the setters touch an uninitialized binding.
     */
    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxLabelView,
            0,
            0
        ).apply {
            // Defaults when an attribute is absent: unchecked, enabled, info icon hidden;
            // assigning isEnabled goes through the setEnabled override so the children follow, and
            // the typed array is recycled even if a setter throws.
            try {
                setChecked(getBoolean(R.styleable.CheckboxLabelView_isChecked, false))
                isEnabled = getBoolean(R.styleable.CheckboxLabelView_isEnabled, true)
                setInfoIconVisible(
                    getBoolean(
                        R.styleable.CheckboxLabelView_isInfoIconVisible,
                        false
                    )
                )
                setText(getString(R.styleable.CheckboxLabelView_labelText))
            } finally {
                recycle()
            }
        }
    }

    private fun restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
        for (i in 0 until childCount) {
            getChildAt(i)
                .restoreHierarchyState(childViewStates)
        }
    }

    private fun saveChildViewStates(): SparseArray<Parcelable> {
        val childViewStates = SparseArray<Parcelable>()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(childViewStates)
        }

        return childViewStates
    }

    /**
     * Self-only thaw and freeze keep children from reading or writing the shared container by
     * their ids; two of these views on one screen have children with the same ids and would
     * otherwise overwrite each other's state.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A bundle is what onSaveInstanceState produces: children are restored from the nested
        // array when it is present, then the unwrapped superclass state is handed up, while any
        // other state goes to the superclass unchanged.
        val newState = if (state is Bundle) {
            state.getSparseParcelableArray<Parcelable>(KEY_SPARSE_STATE)?.let { sparsedParcelableMap ->
                restoreChildViewStates(sparsedParcelableMap)
            }
            state.getParcelable(KEY_SUPER_STATE)
        } else {
            state
        }

        super.onRestoreInstanceState(newState)
    }

    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putSparseParcelableArray(KEY_SPARSE_STATE, saveChildViewStates())
        }

    /**
     * Keeps the checkbox and label in step with this view's enabled flag.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.cbvCheckbox.isEnabled = enabled
        binding.llvText.isEnabled = enabled
    }

    fun isChecked() = binding.cbvCheckbox.isChecked()

    fun setText(text: String?) {
        binding.llvText.setText(text)
    }

    fun setText(@StringRes textResId: Int) {
        binding.llvText.setText(textResId)
    }

    fun setTextWithClickablePart(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction,
    ) {
        binding.llvText.setTextWithClickablePart(text, clickableText, onLinkClickedListener)
    }

    fun setTextWithClickableParts(
        text: String,
        clickableParts: Map<String, ClickablePartsAndroidHelper.ClickablePartAction>,
    ) {
        binding.llvText.setTextWithClickableParts(text, clickableParts)
    }

    fun setChecked(isChecked: Boolean) {
        binding.cbvCheckbox.setChecked(isChecked)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no layout space.
     */
    fun setInfoIconVisible(infoIconVisible: Boolean) {
        binding.flInfoIconContainer.visibility = if (infoIconVisible) View.VISIBLE else View.GONE
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: CheckboxView.OnCheckedChangeListener?) {
        binding.cbvCheckbox.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setOnInfoIconClickListener(listener: OnClickListener?) {
        binding.flInfoIconContainer.setOnClickListener(listener)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    companion object {
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_SPARSE_STATE = "KEY_SPARSE_STATE"
    }
}
