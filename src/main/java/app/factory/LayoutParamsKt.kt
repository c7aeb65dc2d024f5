/*
 * Builds linear-layout parameters for views stacked in a column. Each helper but
 * createWrapContentParams fills the parent's width and wraps its content's height. The margined
 * helpers also add a 16 dp gap below the view, converted to pixels by dpToPixels with the
 * Resources passed in. Each call returns a new instance, so changing one view's params never
 * touches another's.
 */
package app.factory

import android.content.res.Resources
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Only the bottom margin is set; left, top and right stay 0, so the spacing comes from the gap
 * below each field.
 */
fun createFieldParams(resources: Resources): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(16f, resources)
            )
        }

fun createFullWidthParams(): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

fun createButtonParams(resources: Resources): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(16f, resources)
            )
        }

fun createSectionParams(resources: Resources): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(16f, resources)
            )
        }

/**
 * Multiplies margin by the display density, and toInt then drops the fraction: 16 dp at density
 * 2.625 gives 42.0, so 42 px; at density 1.33 it gives 21.28, so 21 px.
 */
private fun dpToPixels(margin: Float, resources: Resources): Int =
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                margin,
                resources.getDisplayMetrics()
        ).toInt()

fun createCardParams(resources: Resources): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(16f, resources)
            )
        }

/**
 * Builds LinearLayoutCompat params but returns them typed as LinearLayout.LayoutParams, with no
 * margin.
 */
fun createMatchWidthParams(): LinearLayout.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

/**
 * Both dimensions wrap content, so the view takes only its measured size, with no margin.
 */
fun createWrapContentParams(): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

/**
 * Uses the same 16 dp bottom margin as the field, button, section and card helpers.
 */
fun createSpacedParams(resources: Resources): LinearLayoutCompat.LayoutParams =
        LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(16f, resources)
            )
        }
