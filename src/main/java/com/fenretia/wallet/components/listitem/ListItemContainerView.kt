/*
 * Lays out two children side by side: child 0 starts after a fixed 16dp start inset, and child 1
 * follows it after an optional gap, with the shorter of the two centred vertically against the
 * taller. Measuring handles child 1 first, capped by the width left after insets and gap, and
 * child 0 then gets exactly what remains, or the full inner width when child 1 is GONE. Styled
 * attributes set the enabled and activated state, the gap size, and whether child 1 is held to
 * about a third of the width. The enabled state is copied to both children on every setEnabled
 * call and again on every layout pass.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder
import app.image.setSelectableForeground

class ListItemContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gap in dp, already mapped from the attribute's enum value; it is converted to pixels on each
     * measure and layout.
     */
    private var gap: Int = 0
    /**
     * When true, child 1 is measured with at most 33% of the width left after insets and gap.
     */
    private var narrowSecondary: Boolean = false

    init {
        // Background and selectable foreground are set before the attributes are read; the
        // attributes change only state and spacing.
        background = AppCompatResources.getDrawable(context, DrawableIds.listItemBackground)
        setSelectableForeground()
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableIdHolder.ListItemContainerView,
                0,
                0
            )

        try {
            // This goes through the overridden setEnabled, but no children exist yet during
            // construction, so only the container changes here and onLayout later copies the state
            // down.
            isEnabled = attributes.getBoolean(StyleableIdHolder.ListItemContainerView_enabled, true)
            isActivated = attributes.getBoolean(StyleableIdHolder.ListItemContainerView_activated, false)
            // Enum values map to dp: 1 gives 8, 2 gives 16, and 0 or any other value gives no gap.
            gap = when (attributes.getInt(StyleableIdHolder.ListItemContainerView_gap, NO_GAP_TYPE)) {
                SMALL_GAP_TYPE -> 8
                LARGE_GAP_TYPE -> 16
                else -> 0
            }
            narrowSecondary = attributes.getBoolean(StyleableIdHolder.ListItemContainerView_narrowSecondary, false)
        } finally {
            attributes.recycle()
        }
    }

    private fun dpToPx(dp: Int): Int {
        val density = this.resources.displayMetrics.density
        // Truncates toward zero; at density 1.5, 8dp gives 12px and 16dp gives 24px.
        return (dp * density).toInt()
    }

    private fun setEnableOnChildren(enabled: Boolean) {
        // getChildAt returns null for an index out of range, so this does nothing until both
        // children exist.
        val bottom: View? = getChildAt(0)
        val right: View? = getChildAt(1)

        if (bottom != null && right != null) {
            bottom.isEnabled = enabled
            right.isEnabled = enabled
        }
    }

    /**
     * Only the children's measured sizes are used; the l, t, r, b bounds are not read, and no end
     * inset is applied here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val bottom: View = getChildAt(0)
        val right: View = getChildAt(1)

        val startPadding: Int = dpToPx(16)
        val gapSize: Int = dpToPx(gap)

        val bottomWidth: Int = bottom.measuredWidth
        val bottomHeight: Int = bottom.measuredHeight

        val rightWidth: Int = right.measuredWidth
        val rightHeight: Int = right.measuredHeight

        if (right.visibility == GONE) {
            // With child 1 GONE it is not laid out at all, and child 0 sits at the top.
            bottom.layout(startPadding, 0, startPadding + bottomWidth, bottomHeight)
        } else if (bottom.measuredHeight > right.measuredHeight) {
            // Second child centred vertically against the taller first child
            bottom.layout(startPadding, 0, startPadding + bottomWidth, bottomHeight)
            // Example: heights 100 and 40 give child 1 a top of 50 - 20 = 30 and a bottom of 70.
            right.layout(
                startPadding + bottomWidth + gapSize,
                bottom.measuredHeight / 2 - right.measuredHeight / 2,
                startPadding + bottomWidth + gapSize + rightWidth,
                bottom.measuredHeight / 2 + rightHeight - right.measuredHeight / 2
            )
        } else {
            // Vertical align items
            bottom.layout(
                startPadding,
                right.measuredHeight / 2 - bottom.measuredHeight / 2,
                startPadding + bottomWidth,
                right.measuredHeight / 2 + bottomHeight - bottom.measuredHeight / 2
            )
            // Child 1 is the taller or equal one here, so it spans from top 0; with equal heights
            // child 0's offset above also works out to 0.
            right.layout(
                startPadding + bottomWidth + gapSize,
                0,
                startPadding + bottomWidth + rightWidth + gapSize,
                rightHeight
            )
        }
        // Re-applied on each layout so that children added after construction pick up the
        // container's enabled state.
        setEnableOnChildren(this.isEnabled)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement depends on whether the second child is visible; if it is,
        // the first child gets the width the second one leaves over.

        val horizontalStartPadding: Int = dpToPx(16)
        val horizontalEndPadding: Int = dpToPx(16)
        val gapSize: Int = dpToPx(gap)

        val totalHorizontalPadding: Int = horizontalStartPadding + horizontalEndPadding
        // Example at density 2 with a 360px width: the insets take 64px, leaving 296, and a small
        // gap of 16px leaves 280 beside the gap.
        val availableWidth: Int = MeasureSpec.getSize(widthMeasureSpec) - totalHorizontalPadding
        val availableWidthBesideGap: Int = availableWidth - gapSize

        val availableHeight: Int = MeasureSpec.getSize(heightMeasureSpec)

        // A spec of 0 equals UNSPECIFIED with size 0 and stays UNSPECIFIED; any other spec,
        // EXACTLY included, becomes AT_MOST its size, so children can be shorter.
        val mHeightMeasureSpec = if (heightMeasureSpec != 0) {
            MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.UNSPECIFIED)
        }

        val bottom: View = getChildAt(0)
        val right: View = getChildAt(1)

        // measure children
        val (specWidth, specHeight) = if (right.visibility != GONE) {
            // Child 1 is measured first so that its actual width can be subtracted before child 0
            // is sized.
            measureChild(
                right,
                if (narrowSecondary) {
                    // Limit the second child to at most a third of the available width
                    MeasureSpec.makeMeasureSpec(
                        (availableWidthBesideGap * 0.33).toInt(),
                        MeasureSpec.AT_MOST
                    )
                } else {
                    MeasureSpec.makeMeasureSpec(availableWidthBesideGap, MeasureSpec.AT_MOST)
                },
                mHeightMeasureSpec
            )

            // Continuing the example with narrowSecondary, child 1 is capped at (280 *
            // 0.33).toInt() = 92; if it uses all 92, child 0 gets exactly 188.
            val remainingWidth = availableWidthBesideGap - right.measuredWidth

            // EXACTLY makes child 0 fill the remaining width, which places child 1 from 32 + 188 +
            // 16 = 236 to 328, leaving the 32px end inset of the 360.
            val bottomSM = MeasureSpec.makeMeasureSpec(remainingWidth, MeasureSpec.EXACTLY)

            Pair(bottomSM, mHeightMeasureSpec)
        } else {
            // With child 1 GONE, child 0 takes the whole inner width and no gap is reserved.
            val bottomSM = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY)

            Pair(bottomSM, mHeightMeasureSpec)
        }

        // measureChild combines each spec with the child's LayoutParams and this view's padding;
        // the container's own width is then the spec size whatever its mode.
        measureChild(bottom, specWidth, specHeight)
        // Height is the taller of the two children
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            if (right.visibility == GONE || bottom.measuredHeight > right.measuredHeight) {
                bottom.measuredHeight
            } else {
                right.measuredHeight
            }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // ViewGroup.setEnabled alone does not change the children, so the new state is copied to
        // both after super runs.
        setEnableOnChildren(enabled)
    }

    private companion object {

        /**
         * These match the integer values of the gap attribute read in applyAttributes.
         */
        private const val NO_GAP_TYPE = 0
        private const val SMALL_GAP_TYPE = 1
        private const val LARGE_GAP_TYPE = 2
    }
}
