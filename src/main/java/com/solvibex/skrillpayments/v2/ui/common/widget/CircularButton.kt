/*
 * Builds a control that stacks an icon above a label. The init block inflates the child layout,
 * finds the image button and text view, sets the layout and clickability, and then reads the XML
 * attributes. Enabled state, icon and text all go to the two children, whether set from XML or
 * from code, and setEnabled keeps the container and both children in step.
 */
package com.solvibex.skrillpayments.v2.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.Styleable

class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconButton: AppCompatImageButton

    private val labelView: AppCompatTextView

    /**
     * Order matters here. Both children must be found before applyAttributes runs, because
     * assigning isEnabled there calls the overridden setEnabled, which touches both children.
     */
    init {
        inflate(context, R.layout.view_circular_button, this)
        iconButton = findViewById(R.id.btn_icon)
        labelView = findViewById(R.id.tv_label)
        configure()
        applyAttributes(attrs)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        iconButton.isEnabled = enabled
        labelView.isEnabled = enabled
    }

    fun setIconResource(@DrawableRes resId: Int) {
        iconButton.setImageResource(resId)
    }

    fun setText(@StringRes resId: Int) {
        labelView.setText(resId)
    }

    fun setText(text: CharSequence?) {
        labelView.text = text
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleable.CircularButton,
            0, 0
        )

        try {
            // Indices follow the Styleable.CircularButton array. Enabled defaults to true when
            // absent, a missing icon gives resource id 0, and a missing label passes null text.
            isEnabled = typedArray.getBoolean(0, true)
            setIconResource(typedArray.getResourceId(1, 0))
            setText(typedArray.getText(2))
        } finally {
            typedArray.recycle()
        }
    }

    private fun configure() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        isFocusable = true
    }
}
