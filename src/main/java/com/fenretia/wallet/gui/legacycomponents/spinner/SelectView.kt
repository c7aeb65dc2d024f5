/*
 * Dropdown picker built on BaseSelectView that tracks the selected adapter position, shows that
 * item's label in the text view and notifies a listener when the selection changes. The adapter
 * setter moves a data set observer between adapters, and the observer resets the selection on data
 * changes and drops the adapter when invalidated. A selection can come from dropdown clicks, from
 * layout when preselected is on, or from saved state, which stores the position next to the
 * parent's state.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View

class SelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSelectView(context, attrs, defStyleAttr) {

    @FunctionalInterface
    interface OnItemSelectedListener<T> {
        fun <T> onItemSelected(item: T)
    }

    var onItemSelectedListener: OnItemSelectedListener<*>? = null

    /**
     * When true, position 0 is chosen automatically once the adapter has items and nothing else is
     * selected.
     */
    var preselected = true

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            // After a data change the old position may point at a different item, so the
            // selection falls back to the first item when preselected and items exist, otherwise
            // to none.
            selectedItemPosition = if (preselected && adapter.isNotEmpty()) 0 else null
        }

        override fun onInvalidated() {
            // Going through the adapter setter also unregisters the observer and clears the text
            // view's adapter.
            adapter = null
        }
    }

    var adapter: BaseMaterialSpinnerAdapter<*>? = null
        set(value) {
            // Unregistering from the old adapter stops its later changes from resetting this
            // view's selection.
            field?.unregisterDataSetObserver(dataSetObserver)
            field = value
            textView.setAdapter(value)
            value?.registerDataSetObserver(dataSetObserver)
        }

    var selectedItemPosition: Int? = null
        set(value) {
            // The listener fires only for a real change of position; setting the same value again
            // only refreshes the label.
            if (value != field) {
                field = value
                value?.let {
                    onItemSelectedListener?.onItemSelected(textView.adapter.getItem(it))
                }
            }

            // The label is rewritten on every set, so a null position clears the text while an
            // adapter is present; with no adapter the text is left unchanged.
            adapter?.let { currentAdapter ->
                textView.setText(field?.let { currentAdapter.getItemLabel(it) })
            }
        }

    var selectedItem: Any?
        get() = selectedItemPosition?.let { adapter?.getItem(it) }
        set(value) {
            // The unchecked cast lets any value be passed to getPosition, so it must be of the
            // adapter's item type.
            adapter?.let { selectedItemPosition = (it as BaseMaterialSpinnerAdapter<Any?>).getPosition(value) }
        }

    init {
        textView.setOnItemClickListener { _, _, position, _ ->
            selectedItemPosition = position
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, so an adapter that was empty when set and gains items later
        // gets position 0 selected at the next layout.
        if (adapter.isNotEmpty() && selectedItemPosition == null && preselected) {
            selectedItemPosition = 0
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast requires the state to be the SavedState produced by onSaveInstanceState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superSpinnerState)
        // The saved position is applied only if the adapter already has items; otherwise it is
        // dropped.
        if (adapter.isNotEmpty()) {
            selectedItemPosition = savedState.selectedItemPosition
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.selectedItemPosition = selectedItemPosition
        return savedState
    }

    /**
     * Keeps the parent's state as a nested parcelable, while the base itself is built from
     * EMPTY_STATE.
     */
    private class SavedState : View.BaseSavedState {
        var selectedItemPosition: Int? = null
        val superSpinnerState: Parcelable?

        constructor(parcelable: Parcelable?) : super(AbsSavedState.EMPTY_STATE) {
            superSpinnerState = parcelable
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            super.writeToParcel(destination, flags)
            destination.writeParcelable(superSpinnerState, flags)
            // writeValue keeps a null position intact; the Parcel constructor must read the fields
            // in this same order.
            destination.writeValue(selectedItemPosition)
        }

        constructor(source: Parcel?) : super(source) {
            superSpinnerState = source?.readParcelable(BaseSelectView.SavedState::class.java.classLoader)
            selectedItemPosition = source?.readValue(Int::class.java.classLoader) as Int?
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel?): SavedState? {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
