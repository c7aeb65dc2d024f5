/*
 * Displays form fields in a RecyclerView and builds each row's views in code from the field's
 * subtype: text inputs, text areas, dropdowns, radio groups, file lists and labels. All rows share
 * one holder type, whose container is cleared and refilled on every bind. Typed text is written
 * into the field's own text value, and a radio choice is sent as a copy of the field. Each user
 * action is reported through the listener. DiffUtil matches rows by field id and rebinds them when
 * the fields are unequal.
 */
package com.fenretia.wallet.risk.ui.complianceform

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compliance.model.FormField
import java.io.File

/**
 * Shows the fields of a compliance form, one row per [FormField]. Every user action goes back
 * through [ItemActionListener]; the adapter keeps no form state of its own.
 */
class ComplianceFormAdapter(
    private val listener: ItemActionListener
) : ListAdapter<FormField, ComplianceFormAdapter.FieldViewHolder>(FieldDiff) {

    /**
     * The dropdown callbacks receive the whole field; file removal and edits receive the field id.
     */
    interface ItemActionListener {
        fun onFileRemoved(fieldId: String, file: File)
        fun onItemSelected(item: FormField.Dropdown)
        fun onItemDeleted(item: FormField.Dropdown)
        fun onFieldChanged(fieldId: String, changedField: FormField)
    }

    /**
     * viewType is ignored. Every row starts as an empty vertical LinearLayout that bind fills,
     * with RecyclerView layout params so it spans the list's width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return FieldViewHolder(container)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    class FieldViewHolder(private val container: LinearLayout) : RecyclerView.ViewHolder(container) {

        fun bind(field: FormField, listener: ItemActionListener) {
            // Holders are reused for any field type, so the previous field's views, with their
            // click listeners and text watchers, are dropped before new ones are added.
            container.removeAllViews()
            // Hidden fields keep their row but take no space.
            container.visibility = if (field.isVisible) View.VISIBLE else View.GONE
            // Enabling the container does not pass down to its children, so each builder below
            // also sets isEnabled on the views it creates.
            container.isEnabled = field.isEnabled
            when (field) {
                is FormField.TextInput -> bindText(
                    field, field.mutableText.value, field.hint, field.errorText, field.textLimit,
                    field.inputType, field.textMaxLines, listener
                ) { field.mutableText.value = it }
                is FormField.TextArea -> bindText(
                    field, field.mutableText.value, field.areaContainerHint, field.areaErrorMsg, field.textLimit,
                    field.inputType, Int.MAX_VALUE, listener
                ) { field.mutableText.value = it }
                is FormField.Dropdown -> bindDropdown(field, listener)
                is FormField.RadioButtonGroup -> bindRadioGroup(field, listener)
                is FormField.FileUpload -> bindFiles(field, listener)
                is FormField.Label -> addText(field.labelText)
            }
        }

        /**
         * Returns the new TextView so callers can add click handling to the row they just
         * appended.
         */
        private fun addText(text: String?): TextView =
            TextView(container.context).apply { this.text = text }.also { container.addView(it) }

        private fun bindText(
            field: FormField,
            value: String?,
            hint: String,
            errorText: String?,
            textLimit: Int,
            inputType: Int,
            maxLines: Int,
            listener: ItemActionListener,
            store: (String) -> Unit
        ) {
            val input = EditText(container.context).apply {
                this.hint = hint
                this.inputType = inputType
                this.maxLines = maxLines
                isEnabled = field.isEnabled
                // A textLimit of zero or less adds no filter. For example, 50 stops input at 50
                // characters, while 0 lets any length through.
                if (textLimit > 0) filters = arrayOf(InputFilter.LengthFilter(textLimit))
                // setText runs before the watcher is attached below, so filling in the stored
                // value triggers neither store nor onFieldChanged.
                setText(value)
                error = errorText
            }
            // The text is written into the field's MutableValue, then the field is reported as
            // changed so the presenter can validate it.
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string; the field reported next is the
                    // same object, already holding the new text.
                    store(s?.toString().orEmpty())
                    listener.onFieldChanged(field.id, field)
                }
            })
            container.addView(input)
        }

        private fun bindDropdown(field: FormField.Dropdown, listener: ItemActionListener) {
            // The label row opens the selector; each selected option below it removes the
            // selection when tapped.
            addText(field.label).apply {
                isEnabled = field.isEnabled
                setOnClickListener { listener.onItemSelected(field) }
            }
            // With no selected options, only the label row is shown.
            field.selectedOptions.forEach { option ->
                addText(option.text).apply {
                    isEnabled = field.isEnabled
                    // Every option row makes the same call with the whole field; which option was
                    // tapped is not passed.
                    setOnClickListener { listener.onItemDeleted(field) }
                }
            }
        }

        private fun bindRadioGroup(field: FormField.RadioButtonGroup, listener: ItemActionListener) {
            field.label?.let { addText(it) }
            val group = RadioGroup(container.context)
            field.options.forEach { option ->
                val button = RadioButton(container.context).apply {
                    // RadioGroup tracks its checked button by view id, so each button gets a fresh
                    // id to keep the group's single selection working.
                    id = View.generateViewId()
                    text = option.text
                    isEnabled = field.isEnabled
                    // Only the option whose id equals selectedOptionId starts checked; with no
                    // match, none is.
                    isChecked = option.id == field.selectedOptionId
                }
                group.addView(button)
                button.setOnClickListener {
                    // The bound field is left unchanged. The listener gets a copy carrying the
                    // tapped option's id, and the next bind shows whatever selectedOptionId the
                    // submitted field holds.
                    listener.onFieldChanged(field.id, field.copy(selectedOptionId = option.id))
                }
            }
            container.addView(group)
        }

        private fun bindFiles(field: FormField.FileUpload, listener: ItemActionListener) {
            // Any error text is shown above the file names.
            field.errorText?.let { addText(it) }
            field.files.forEach { file ->
                addText(file.name).apply {
                    isEnabled = field.isEnabled
                    setOnClickListener { listener.onFileRemoved(field.id, file) }
                }
            }
        }
    }

    private object FieldDiff : DiffUtil.ItemCallback<FormField>() {
        /**
         * Rows are matched by field id, so a field keeping its id is updated in place rather than
         * removed and added.
         */
        override fun areItemsTheSame(oldItem: FormField, newItem: FormField): Boolean = oldItem.id == newItem.id

        /**
         * Contents are compared with equals; an unequal field is rebound, which rebuilds its whole
         * row.
         */
        override fun areContentsTheSame(oldItem: FormField, newItem: FormField): Boolean = oldItem == newItem
    }
}
