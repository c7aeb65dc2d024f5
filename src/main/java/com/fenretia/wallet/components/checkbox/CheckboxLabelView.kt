/*
 * Compound view that pairs a checkbox with a clickable text group and an optional info icon, all
 * inflated from checkbox_label_view. At construction, XML attributes set the checked state,
 * enabled state, info-icon visibility and text. Getters and setters forward to the bound children.
 * Instance state is saved per instance: the children's states go into a private SparseArray stored
 * in this view's own Bundle, not into the window-wide container.
 */
package com.fenretia.wallet.components.checkbox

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
import jf.LinkClicks.OnLinkClickListener
import qe.R
import xe.CheckboxLabelBinding

class CheckboxLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_SPARSE_STATE = "KEY_SPARSE_STATE"
    }

    /**
     * Must stay declared above the init block, because applyAttributes calls setEnabled and other
     * setters that use it.
     */
    private val binding = DataBindingUtil.inflate<CheckboxLabelBinding>(
        LayoutInflater.from(context),
        R.layout.checkbox_label_view,
        this,
        true
    )

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CheckboxLabelView,
            0,
            0
        )
        try {
            setChecked(a.getBoolean(R.styleable.CheckboxLabelView_checked, false))
            // Goes through the setEnabled override, so the checkbox and the text group get the
            // same flag as this view.
            isEnabled = a.getBoolean(R.styleable.CheckboxLabelView_android_enabled, true)
            setInfoIconVisible(a.getBoolean(R.styleable.CheckboxLabelView_showInfoIcon, false))
            // A missing text attribute gives null, which clears the text.
            setText(a.getString(R.styleable.CheckboxLabelView_android_text))
        } finally {
            a.recycle()
        }
    }

    val isChecked: Boolean
        get() {
            return binding.checkbox.isChecked
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkbox.isEnabled = enabled
        binding.clickableTextGroup.isEnabled = enabled
    }

    fun setLinkText(
        mainMsg: String,
        clickableText: String,
        onLinkClickedListener: OnLinkClickListener
    ) {
        binding.clickableTextGroup.setLinkText(mainMsg, clickableText, onLinkClickedListener)
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.setChecked(checked)
    }

    fun setClickableParts(text: String, clickableParts: Map<String, OnLinkClickListener?>) {
        binding.clickableTextGroup.setTextWithClickableParts(text, clickableParts)
    }

    fun setOnCheckedChangeListener(onClickListener: CheckboxView.OnCheckedChangeListener?) {
        binding.checkbox.setOnCheckedChangeListener(onClickListener)
    }

    fun setOnInfoIconClickListener(listener: OnClickListener?) {
        binding.infoIconContainer.setOnClickListener(listener)
    }

    fun setText(@StringRes text: Int) {
        binding.clickableTextGroup.setText(text)
    }

    fun setText(text: CharSequence?) {
        binding.clickableTextGroup.text = text
    }

    fun setInfoIconVisible(visible: Boolean) {
        binding.infoIconContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state enters the shared container. The children are kept out so
        // that several instances with the same child IDs do not overwrite each other's state.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle is passed to super unchanged, and no child state is
        // restored from it.
        val savedState = state as? Bundle
        val viewState = savedState?.getSparseParcelableArray<Parcelable>(KEY_SPARSE_STATE)
        viewState?.let {
            restoreChildStates(it)
        }
        super.onRestoreInstanceState(if (savedState != null) savedState.getParcelable(KEY_SUPER_STATE) else state)
    }

    override fun onSaveInstanceState(): Parcelable =
        Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            // Each child saves its own subtree into a fresh SparseArray keyed by view ID, and the
            // whole array is stored under its own key in this Bundle.
            putSparseParcelableArray(KEY_SPARSE_STATE, saveChildStates())
        }

    private fun saveChildStates(): SparseArray<Parcelable> =
        SparseArray<Parcelable>().also {
            for (i in 0 until childCount) {
                getChildAt(i).saveHierarchyState(it)
            }
        }

    private fun restoreChildStates(array: SparseArray<Parcelable>?) {
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(array)
        }
    }
}
