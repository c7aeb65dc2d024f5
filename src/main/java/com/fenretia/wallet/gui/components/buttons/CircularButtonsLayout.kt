/*
 * Lays out CircularLabelButtonView instances through a ConstraintLayout Flow helper taken from the
 * inflated container. Each button added is given a fresh view id and sized with layout params,
 * then its id is appended to the Flow so the Flow positions it. The Flow's referenced id list is
 * the only shared state, and it grows by one per button.
 */
package com.fenretia.wallet.gui.components.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.gui.components.R

class CircularButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flowContainer: Flow

    init {
        inflate(context, R.layout.view_circular_buttons_container, this)
        flowContainer = findViewById(R.id.flow_container)
    }

    /**
     * Width 0 means match-constraint, so the Flow sets each button's width, which
     * matchConstraintMaxWidth caps at the circular_button_max_width dimension.
     */
    private fun createButtonLayoutParams() = LayoutParams(
        0,
        LayoutParams.WRAP_CONTENT
    ).apply {
        matchConstraintMaxWidth = resources.getDimensionPixelSize(R.dimen.circular_button_max_width)
    }

    private fun createNewButton(
        @IdRes newId: Int,
        @StringRes label: Int,
        @DrawableRes image: Int,
        listener: OnClickListener?,
        isEnabled: Boolean
    ): CircularLabelButtonView {
        return CircularLabelButtonView(context).apply {
            setSecondaryButtonType()
            id = newId
            setLabel(label)
            setImageResource(image)
            setOnClickListener(listener)
            this.isEnabled = isEnabled
        }
    }

    fun addButton(
        @StringRes label: Int,
        @DrawableRes image: Int,
        isEnabled: Boolean,
        listener: OnClickListener?
    ) {
        // The id must be set on the view before it goes into the Flow's references, or the Flow
        // has nothing to match.
        val newId = generateViewId()
        addView(
            createNewButton(newId, label, image, listener, isEnabled),
            createButtonLayoutParams()
        )
        addButtonIdToTheFlow(newId)
    }

    /**
     * referencedIds is read as a copy and then reassigned whole. Assigning through the setter is
     * what makes the Flow take up the new id.
     */
    private fun addButtonIdToTheFlow(newId: Int) {
        flowContainer.apply {
            referencedIds = referencedIds
                .toMutableList()
                .also { it.add(newId) }
                .toIntArray()
        }
    }
}
