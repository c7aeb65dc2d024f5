package com.fenretia.wallet.components.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import app.res.ids.DrawableIds
import com.appdynamics.eumagent.runtime.c_2

/**
 * A linear layout with multiple radio buttons or radio option components.
 *
 * Will listen for clicks on radio buttons and
 * notify [OnCheckedChangeListener] when selection is changed.
 */
class RadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only Checkable children, in the order they were added.
     */
    private val radioButtons: MutableList<Checkable> = mutableListOf()
    private var listener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = AppCompatResources.getDrawable(context, DrawableIds.radioGroupDivider)
        // Example: at density 2.625, the start padding is 8dp → 21px and the end padding is 16dp →
        // 42px.
        setPadding(8.dpToPx(), 0, 16.dpToPx(), 0)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Other children are laid out but take no part in selection.
        if (child is Checkable) {
            radioButtons.add(child)
            c_2.C(child) { handleChildClick(this, child, it) }
        }
    }

    /**
     * Replaces the click listener on radio buttons by our own which will handle auto-selecting
     * an item from the group when the End user selects one radio button, and will
     * notify any clients about when the selected item changes.
     */
    private fun handleChildClick(radioGroup: RadioGroupView, child: View, v: View) {
        // unselect (not checked) all radio buttons
        radioGroup.radioButtons.forEach { it.isChecked = false }
        // select (checked) in RadioGroup the child the End user has clicked via RadioButton/RadioOption.
        (child as Checkable).isChecked = true
        // Notify client
        radioGroup.listener?.onCheckedChanged(child.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /**
     * Try check a radio from the group given it's RadioButton ID.
     */
    fun checkRadioButton(@IdRes buttonId: Int) {
        // Every button whose id equals buttonId ends checked and all others unchecked. An unknown
        // id leaves none checked. The listener is not notified here.
        radioButtons.forEach {
            it.isChecked = (it as View).id == buttonId
        }
    }

    /**
     * Will try get the checked radio button from the group.
     *
     * @return the selected radio button id, or -1 if none is selected.
     */
    fun getCheckedRadioButtonId(): Int {
        // If several are checked, the first one added wins.
        val checked = radioButtons.firstOrNull { it.isChecked }
        return (checked as View?)?.id ?: -1
    }

    /**
     * The fractional part is dropped by toInt, e.g. 8dp at density 1.75 gives 14.0 → 14px and at
     * 1.3 gives 10.4 → 10px.
     */
    private fun Number.dpToPx(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(),
            resources.displayMetrics
        ).toInt()

    companion object

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(@IdRes radioButtonId: Int)
    }
}
