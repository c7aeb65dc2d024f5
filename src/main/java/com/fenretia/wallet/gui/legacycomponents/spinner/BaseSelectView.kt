/*
 * A material text-input field that works as a dropdown selector. It wraps an inflated
 * TextInputLayout and AutoCompleteTextView, which subclasses reach through protected properties.
 * Construction reads the hint from the MaterialSpinner styleable, applies the theme's spinner text
 * appearance and restyles the end icon button. Hint and enabled state are passed on to the inner
 * views, and the children's instance state is kept inside this view's own SavedState rather than
 * in the window's shared container.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import app.resources2.ColorResources
import app.resources2.DrawableIds
import app.ui.util.DimensionUtils
import app.ui.util.getThemeStyleResId
import com.fenretia.wallet.gui.components.R

@Suppress("UNCHECKED_CAST")
open class BaseSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    protected var container: TextInputLayout
        private set

    protected var textView: AutoCompleteTextView
        private set

    init {
        View.inflate(context, R.layout.view_material_spinner, this)

        // Both must be assigned before the hint setter below runs, because hint writes straight to
        // container.
        container = findViewById(R.id.til_container)
        textView = findViewById(R.id.actv_spinner)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialSpinner,
            defStyleAttr,
            0
        ).run {
            hint = getString(R.styleable.MaterialSpinner_hint)
            recycle()
        }

        TextViewCompat.setTextAppearance(textView, getThemeStyleResId(getContext(), ColorResources.spinnerTextAppearance))

        findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon).run {
            setBackgroundResource(DrawableIds.spinnerEndIconBackground)
            // Sets 8dp start and 16dp end padding and keeps the existing top and bottom padding.
            setPadding(DimensionUtils.dpToPx(8), this.paddingTop, DimensionUtils.dpToPx(16), this.paddingBottom)
        }
    }

    var hint: CharSequence?
        get() = container.hint
        set(value) {
            container.hint = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        container.setEnabled(enabled)
        textView.setEnabled(enabled)
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            childStates = getChildStates()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not produced by this class's onSaveInstanceState fails this cast.
        val customState: SavedState = state as SavedState
        super.onRestoreInstanceState(customState.superState)
        restoreChildStates(customState.childStates)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Freezing only this view stops its children from saving under their own ids in the shared
        // container, where two instances with the same child ids would overwrite each other;
        // getChildStates saves the children instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    private fun getChildStates(): SparseArray<Any?> {
        val childrenStates = SparseArray<Any?>()
        (0 until childCount)
            .forEach {
                // Children write into this private array keyed by their ids, so the states of
                // separate instances stay apart.
                getChildAt(it).saveHierarchyState(childrenStates as SparseArray<Parcelable>)
            }
        return childrenStates
    }

    private fun restoreChildStates(childrenStates: SparseArray<Any?>) {
        (0 until childCount)
            .forEach {
                getChildAt(it).restoreHierarchyState(childrenStates as SparseArray<Parcelable>)
            }
    }

    protected open class SavedState : BaseSavedState {
        internal lateinit var childStates: SparseArray<Any?>

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel?, classLoader: ClassLoader? = null) : super(parcel) {
            // A null parcel gives an empty array; the class loader is passed through so the stored
            // child states can be rebuilt.
            childStates = parcel?.readSparseArray<Any?>(classLoader) ?: SparseArray()
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            super.writeToParcel(destination, flags)
            destination.writeSparseArray(childStates)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel?, loader: ClassLoader?) = SavedState(parcel, loader)

                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
