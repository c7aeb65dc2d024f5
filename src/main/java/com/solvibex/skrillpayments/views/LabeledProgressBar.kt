/*
 * Shows a progress bar between a start label and an end label, all from the
 * view_labeled_progress_bar layout. Construction inflates that layout and then reads three
 * attributes by index from ItemSettingsStyles.labeledProgressBarAttrs. Each setter looks up its
 * child view by id on every call.
 */
package com.solvibex.skrillpayments.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvibex.skrillpayments.ItemSettingsStyles
import com.solvibex.skrillpayments.R

/**
 * A Progress Bar with the start and end text fields.
 */
internal class LabeledProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_labeled_progress_bar, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            ItemSettingsStyles.labeledProgressBarAttrs,
            0,
            0
        )
        try {
            // Index 1 is the progress, with a default of 1. Indexes 2 and 0 are the start and end
            // texts, and an absent one leaves the layout's own text in place.
            setProgressPercentage(styledAttributes.getInt(1, 1))
            styledAttributes.getString(2)?.let { setStartText(it) }
            styledAttributes.getString(0)?.let { setEndText(it) }
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Method for changing the start text field text.
     */
    fun setStartText(charSequence: CharSequence?) {
        findViewById<TextView>(R.id.tv_start_text).text = charSequence
    }

    /**
     * Method for changing the end text field text.
     */
    fun setEndText(charSequence: CharSequence?) {
        findViewById<TextView>(R.id.tv_end_text).text = charSequence
    }

    /**
     * Method for changing the progress value.
     */
    fun setProgressPercentage(progressPercentage: Int) {
        // A value of 0 is shown as 1, and every other value goes to the ProgressBar unchanged.
        findViewById<ProgressBar>(R.id.progress_bar).progress = if (progressPercentage == 0) 1 else progressPercentage
    }

    companion object
}
