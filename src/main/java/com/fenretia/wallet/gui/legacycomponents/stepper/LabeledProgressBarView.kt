/*
 * Progress bar with start and end labels, inflated from a layout and set from LabeledProgressBar
 * styled attributes or from the public setters. Each setter looks up its child view by id, so it
 * works only after the inflation done in init.
 */
package com.fenretia.wallet.gui.legacycomponents.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.gui.components.ComponentResources

class LabeledProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, ComponentResources.layout.view_labeled_progress_bar, this)
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, ComponentResources.styleable.LabeledProgressBar, 0, 0
        )

        // The finally block recycles the TypedArray even if a setter throws.
        try {
            setProgressPercentage(
                attributes.getInt(
                    ComponentResources.styleable.LabeledProgressBar_labeledProgressPercentage,
                    DEFAULT_PROGRESS_VALUE
                )
            )

            // A label is set only when its attribute exists, so an unset one keeps the text of the
            // inflated view.
            attributes
                .getString(ComponentResources.styleable.LabeledProgressBar_startText)
                ?.let(::setStartText)

            attributes
                .getString(ComponentResources.styleable.LabeledProgressBar_endText)
                ?.let(::setEndText)
        } finally {
            attributes.recycle()
        }
    }

    fun setEndText(charSequence: CharSequence?) {
        findViewById<TextView>(ComponentResources.ViewIds.tv_end_text).text = charSequence
    }

    fun setProgressPercentage(progressPercentage: Int) {
        // Zero is replaced with 1, so 0 shows as 1 while 40 stays 40; negative values pass through
        // unchanged.
        findViewById<ProgressBar>(ComponentResources.ViewIds.progress_bar).progress = if (progressPercentage == 0) {
            DEFAULT_PROGRESS_VALUE
        } else {
            progressPercentage
        }
    }

    fun setStartText(charSequence: CharSequence?) {
        findViewById<TextView>(ComponentResources.ViewIds.tv_start_text).text = charSequence
    }

    companion object {
        private const val DEFAULT_PROGRESS_VALUE = 1
    }
}
