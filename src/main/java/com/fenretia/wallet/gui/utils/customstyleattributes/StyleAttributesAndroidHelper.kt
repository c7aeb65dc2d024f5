/*
 * Copies a fixed set of styling values from a style resource onto an existing view at runtime.
 * setAttributesToView first reads a style reference from the view's own attribute set, then
 * resolves that style through the context theme against ATTRS_ARRAY. It applies margins and
 * background to every view, then text, image or guideline values chosen by the type code. The
 * sorted attributesList is state shared by every setter: each one finds its typed-array slot with
 * indexOf on that list. Each value is applied only when the getter returns something other than
 * DEF_VALUE, so attributes the style leaves out keep the view's current setting.
 */
package com.fenretia.wallet.gui.utils.customstyleattributes

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StyleableRes
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.R as ConstraintLayoutR
import androidx.core.widget.TextViewCompat

import kotlin.jvm.JvmStatic

@SuppressLint("RestrictedApi")
object StyleAttributesAndroidHelper {
    /**
     * Default passed to every TypedArray getter in this object; a result equal to it is read as
     * "not set by the style".
     */
    private const val DEF_VALUE = -1
    /**
     * Codes for setAttributesToView's type argument; any other code applies only the common
     * margins and background.
     */
    const val VIEW_TYPE_COMPAT_IMAGE_VIEW = 0
    const val VIEW_TYPE_COMPAT_TEXT_VIEW = 1
    private const val VIEW_TYPE_GUIDELINE = 2

    // Positions in this list are the indices into typed arrays obtained with ATTRS_ARRAY.
    private val attributesList: MutableList<Int> = mutableListOf()
    /**
     * Built once in init from the sorted list, so typed-array index i always holds the value for
     * attributesList[i].
     */
    private val ATTRS_ARRAY: IntArray

    init {
        attributesList.run {
            add(android.R.attr.text)
            add(android.R.attr.textColor)
            add(android.R.attr.textSize)
            add(android.R.attr.gravity)
            add(android.R.attr.maxLines)
            add(android.R.attr.background)
            add(android.R.attr.layout_marginLeft)
            add(android.R.attr.layout_marginRight)
            add(android.R.attr.layout_marginTop)
            add(android.R.attr.layout_marginBottom)
            add(R.attr.autoSizeStepGranularity)
            add(R.attr.autoSizeTextType)
            add(R.attr.autoSizeMaxTextSize)
            add(R.attr.autoSizeMinTextSize)
            add(R.attr.srcCompat)
            add(ConstraintLayoutR.attr.layout_constraintGuide_percent)

            // obtainStyledAttributes needs the ids in ascending order. Typed-array indices follow
            // ATTRS_ARRAY, and every lookup uses indexOf on this same list, so the sort must happen
            // before ATTRS_ARRAY is built. An attribute not added here gets index -1 from indexOf.
            sort()
        }

        ATTRS_ARRAY = convertIntegers(attributesList)
    }

    /**
     * Copies the list element by element into a primitive array for obtainStyledAttributes,
     * keeping the sorted order.
     */
    private fun convertIntegers(integers: List<Int>): IntArray {
        val ret = IntArray(integers.size)
        for (i in ret.indices) {
            ret[i] = integers[i]
        }
        return ret
    }

    private fun setAppCompatImageViewSpecificAttributes(
        typedArray: TypedArray,
        appCompatImageView: AppCompatImageView
    ) {
        // getResourceId returns DEF_VALUE when the style names no srcCompat, and then the current
        // image stays.
        val value = typedArray.getResourceId(attributesList.indexOf(R.attr.srcCompat), DEF_VALUE)
        if (value != DEF_VALUE) {
            appCompatImageView.setImageResource(value)
        }
    }

    private fun setAppCompatText(typedArray: TypedArray, appCompatTextView: TextView) {
        val value = typedArray.getString(attributesList.indexOf(android.R.attr.text))
        // Empty strings are skipped as well as missing ones, so a style can replace the text but
        // never clear it.
        if (value != null && value.isNotEmpty()) {
            appCompatTextView.text = value
        }
    }

    /**
     * Autosizing is configured only when all three sizes are present; if any one is missing, the
     * view keeps its current autosize setup.
     */
    private fun setAppCompatTextAutoSize(typedArray: TypedArray, appCompatTextView: TextView) {
        val autoSizeMax =
            typedArray.getDimensionPixelSize(attributesList.indexOf(R.attr.autoSizeMaxTextSize), DEF_VALUE)
        val autoSizeMin =
            typedArray.getDimensionPixelSize(attributesList.indexOf(R.attr.autoSizeMinTextSize), DEF_VALUE)
        val autoSizeStep =
            typedArray.getDimensionPixelSize(attributesList.indexOf(R.attr.autoSizeStepGranularity), DEF_VALUE)

        if (autoSizeMax != DEF_VALUE && autoSizeMin != DEF_VALUE && autoSizeStep != DEF_VALUE) {
            // Example: min 12px, max 40px and step 2px let the text size range from 12 to 40
            // pixels in 2-pixel steps. The final 0 is TypedValue.COMPLEX_UNIT_PX, which matches
            // the pixel values from getDimensionPixelSize.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                appCompatTextView,
                autoSizeMin,
                autoSizeMax,
                autoSizeStep,
                0
            )
        }
    }

    private fun setAppCompatTextColor(typedArray: TypedArray, appCompatTextView: TextView) {
        val value = typedArray.getColor(attributesList.indexOf(android.R.attr.textColor), DEF_VALUE)
        if (value != DEF_VALUE) {
            appCompatTextView.setTextColor(value)
        }
    }

    private fun setAppCompatTextGravity(typedArray: TypedArray, appCompatTextView: TextView) {
        val value = typedArray.getInt(attributesList.indexOf(android.R.attr.gravity), DEF_VALUE)
        if (value != DEF_VALUE) {
            appCompatTextView.gravity = value
        }
    }

    private fun setAppCompatTextMaxLines(typedArray: TypedArray, appCompatTextView: TextView) {
        val value = typedArray.getInt(attributesList.indexOf(android.R.attr.maxLines), DEF_VALUE)
        if (value != DEF_VALUE) {
            appCompatTextView.maxLines = value
        }
    }

    private fun setAppCompatTextSize(typedArray: TypedArray, appCompatTextView: TextView) {
        val value = typedArray.getDimensionPixelSize(attributesList.indexOf(android.R.attr.textSize), DEF_VALUE)
        if (value != DEF_VALUE) {
            // getDimensionPixelSize has already converted sp or dp to pixels, so the size is set
            // in PX units to avoid scaling it a second time.
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }
    }

    /**
     * Each text setting is read and applied on its own, and each one is skipped when the style
     * leaves it out.
     */
    private fun setAppCompatTextViewSpecificAttributes(typedArray: TypedArray, appCompatTextView: TextView) {
        setAppCompatTextSize(typedArray, appCompatTextView)
        setAppCompatTextColor(typedArray, appCompatTextView)
        setAppCompatTextGravity(typedArray, appCompatTextView)
        setAppCompatTextMaxLines(typedArray, appCompatTextView)
        setAppCompatTextAutoSize(typedArray, appCompatTextView)
        setAppCompatText(typedArray, appCompatTextView)
    }

    /**
     * Lookup in two steps: styleableRes with styleableValueIndexer finds a reference attribute in
     * the view's XML, and the style it points to supplies the actual values. Returns without
     * changing the view when attrs or styleableRes is null, or when that reference is unset.
     */
    @JvmStatic
    fun setAttributesToView(
        context: Context,
        attrs: AttributeSet?,
        view: View,
        type: Int,
        @StyleableRes styleableRes: IntArray?,
        @StyleableRes styleableValueIndexer: Int
    ) {
        if (attrs == null || styleableRes == null) {
            return
        }

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, styleableRes)
        val textAppearance: Int = typedArray.getResourceId(styleableValueIndexer, DEF_VALUE)
        // Only the style's resource id is needed from the first array, so it is recycled before
        // the theme array is obtained.
        typedArray.recycle()
        if (textAppearance != DEF_VALUE) {
            val themeTypedArray: TypedArray = context.theme.obtainStyledAttributes(textAppearance, ATTRS_ARRAY)
            setCommonViewAttributes(themeTypedArray, view)

            // The cast must agree with type; for example, VIEW_TYPE_COMPAT_TEXT_VIEW with a view
            // that is not a TextView throws ClassCastException.
            when (type) {
                VIEW_TYPE_COMPAT_TEXT_VIEW ->
                    setAppCompatTextViewSpecificAttributes(themeTypedArray, view as TextView)
                VIEW_TYPE_COMPAT_IMAGE_VIEW ->
                    setAppCompatImageViewSpecificAttributes(themeTypedArray, view as AppCompatImageView)
                VIEW_TYPE_GUIDELINE ->
                    setGuidelineSpecificAttributes(themeTypedArray, view as Guideline)
            }

            // Recycled only after every setter has read from it.
            themeTypedArray.recycle()
        }
    }

    private fun setCommonViewAttributes(typedArray: TypedArray, view: View) {
        // The view must already have MarginLayoutParams, or this cast throws. The params are
        // edited in place.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val defaultMarginLeft = layoutParams.leftMargin
        val defaultMarginTop = layoutParams.topMargin
        val defaultMarginRight = layoutParams.rightMargin
        val defaultMarginBottom = layoutParams.bottomMargin

        val marginLeftPosition = attributesList.indexOf(android.R.attr.layout_marginLeft)
        val marginLeftValue = typedArray.getDimensionPixelOffset(marginLeftPosition, DEF_VALUE)
        // A side the style leaves out keeps its current margin. Example: current margins of 4px on
        // each side and a style marginTop of 8px give 4, 8, 4, 4 (left, top, right, bottom).
        val marginLeft = if (marginLeftValue != DEF_VALUE) marginLeftValue else defaultMarginLeft
        val marginTopPosition = attributesList.indexOf(android.R.attr.layout_marginTop)
        val marginTopValue = typedArray.getDimensionPixelOffset(marginTopPosition, DEF_VALUE)
        val marginTop = if (marginTopValue != DEF_VALUE) marginTopValue else defaultMarginTop
        val marginRightPosition = attributesList.indexOf(android.R.attr.layout_marginRight)
        val marginRightValue = typedArray.getDimensionPixelOffset(marginRightPosition, DEF_VALUE)
        val marginRight = if (marginRightValue != DEF_VALUE) marginRightValue else defaultMarginRight
        val marginBottomPosition = attributesList.indexOf(android.R.attr.layout_marginBottom)
        val marginBottomValue = typedArray.getDimensionPixelOffset(marginBottomPosition, DEF_VALUE)
        val marginBottom = if (marginBottomValue != DEF_VALUE) marginBottomValue else defaultMarginBottom

        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)

        val backgroundPosition = attributesList.indexOf(android.R.attr.background)
        // The background is replaced only when a drawable resolves; otherwise the existing one
        // stays.
        typedArray.getDrawable(backgroundPosition)?.let {
            view.background = it
        }
    }

    private fun setGuidelineSpecificAttributes(themeTypedArray: TypedArray, guideline: Guideline) {
        val guidelinePosition = attributesList.indexOf(ConstraintLayoutR.attr.layout_constraintGuide_percent)
        // Any percent other than -1f is applied; for example, 0.3 places the guideline at 30
        // percent of the parent.
        val guidePercentValue = themeTypedArray.getFloat(guidelinePosition, DEF_VALUE.toFloat())

        if(guidePercentValue != DEF_VALUE.toFloat()) {
            guideline.setGuidelinePercent(guidePercentValue)
        }
    }
}
