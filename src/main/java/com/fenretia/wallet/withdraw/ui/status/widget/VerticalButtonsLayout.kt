/*
 * A ConstraintLayout that inflates a layout holding a Flow helper and lets callers append buttons
 * at runtime, each arranged by that Flow. addButton builds a Button under a freshly generated view
 * id, attaches it as a child, then appends that id to the Flow's referenced ids.
 */
package com.fenretia.wallet.withdraw.ui.status.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.button.Button
import com.fenretia.wallet.components.button.ButtonType
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.withdraw.R
import kotlin.collections.plus
import kotlin.jvm.JvmOverloads

@Version(version = "1", date = "28 Mar 2023")
class VerticalButtonsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flowContainer: Flow

    init {
        inflate(context, R.layout.layout_vertical_buttons, this)
        // Looked up only after inflate has added the layout's children to this view.
        flowContainer = findViewById(R.id.flow_container)
    }

    private fun createButton(
        @IdRes id: Int, label: String, buttonType: ButtonType, clickListener: View.OnClickListener?
    ) = Button(context).apply {
        this.id = id
        setButtonTitle(label)
        setButtonType(buttonType)
        c_2.K(this, clickListener)
    }


    fun addButton(text: String, buttonType: ButtonType, listener: View.OnClickListener?) {
        // A fresh id per call keeps buttons with identical labels distinct.
        val id = generateViewId()
        addView(createButton(id, text, buttonType, listener), createLayoutParams())
        addReferencedId(id)
    }

    // The Flow helper only lays out views whose ids it references.
    private fun addReferencedId(id: Int) {
        val referencedIds = flowContainer.referencedIds
        // IntArray plus builds a new array, so ids [a, b] plus c become [a, b, c] and buttons keep
        // their insertion order.
        flowContainer.setReferencedIds(referencedIds + id)
    }


    /**
     * MATCH_CONSTRAINT width lets the Flow's constraints size each button horizontally, while
     * height wraps its content.
     */
    private fun createLayoutParams() =
        LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT)
}
