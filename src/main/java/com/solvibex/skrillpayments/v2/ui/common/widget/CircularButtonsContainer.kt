/*
 * Lays out a growing set of CircularButton views through the ConstraintLayout Flow helper inflated
 * from the container layout. Each addButton call creates a button with a fresh view id and adds it
 * as a child. It then appends that id to the Flow's referenced ids, so the Flow positions the
 * button after the earlier ones, in insertion order.
 */
package com.solvibex.skrillpayments.v2.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvibex.skrillpayments.R

class CircularButtonsContainer @JvmOverloads constructor(
    context: Context,
    attrs:
    AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flow: Flow

    init {
        inflate(context, R.layout.view_circular_buttons_container, this)
        flow = findViewById(R.id.flow_container)
    }

    fun addButton(
        @StringRes labelResId: Int,
        @DrawableRes iconResId: Int,
        clickListener: OnClickListener
    ) {
        val id = View.generateViewId()

        addView(
            createButton(id, labelResId, iconResId, clickListener),
            createButtonLayoutParams()
        )

        addReferencedId(id)
    }

    /**
     * MATCH_CONSTRAINT width lets the Flow stretch each button up to the circular_button_max_width
     * dimension, while the height wraps the icon and label.
     */
    private fun createButtonLayoutParams() = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        matchConstraintMaxWidth = resources.getDimensionPixelSize(R.dimen.circular_button_max_width)
    }

    private fun createButton(
        @IdRes id: Int,
        @StringRes labelResId: Int,
        @DrawableRes iconResId: Int,
        clickListener: OnClickListener
    ) = CircularButton(context).apply {
        this.id = id
        setText(labelResId)
        setIconResource(iconResId)
        setOnClickListener(clickListener)
    }

    private fun addReferencedId(@IdRes id: Int) {
        // A new array is assigned, holding the old ids plus this one, so each addButton call adds
        // exactly one entry. The id has already been given to a child added just before.
        flow.referencedIds += id
    }
}
