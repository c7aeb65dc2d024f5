/*
 * Helper extensions for compliance form views. They build the file restriction text, summarise
 * selected options, choose a label for unfilled fields, and apply alignment and text styles to
 * TextViews. A TextStyle value is first mapped to a resource id, then resolved through the current
 * theme before it is applied.
 */
package com.fenretia.wallet.risk.ui.complianceform

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.res.ids.ArrowDrawables
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadView
import app.compliance.model.ComplianceTextOption
import app.compliance.model.FormField
import filesize.formatMegabytes
import compliance.mapping.TextAlignment
import compliance.mapping.TextStyle
import app.resources3.ResourceIds
import app.resources2.ColorResources
import app.ui.util.getThemeStyleResId
import validation.isFieldFilled

/**
 * Fills the same restriction string the Activity uses, with MB values formatted here, and appends
 * the "press to select" text after a space.
 */
internal fun FileUploadView.getFileRestrictionsText(model: FormField.FileUpload): String {
    val restrictions = context.getString(
        ComponentResources.string.file_add_restrictions,
        model.maxFilesCount,
        model.maxFilesSizeMb.formatMegabytes(),
        model.maxTotalSizeMb.formatMegabytes()
    )
    val pressToSelect = context.getString(ResourceIds.pressToSelect)
    return "$restrictions $pressToSelect"
}

/**
 * None gives "", one gives that option's text, and several give a count string. For example, 3
 * options give the count string formatted with 3.
 */
fun Context.getOptionsSummary(options: List<ComplianceTextOption>): String = when (options.size) {
    0 -> ""
    1 -> options.first().text
    else -> getString(ResourceIds.selectedOptionsCount, options.size)
}

fun TextView.applyAlignment(alignment: TextAlignment) {
    when (alignment) {
        TextAlignment.LEFT -> {
            this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Gravity is set together with textAlignment, and left and right also centre the text
            // vertically.
            this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        TextAlignment.CENTER -> {
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this.gravity = Gravity.CENTER
        }
        TextAlignment.RIGHT -> {
            this.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            this.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }
}

fun Context.getDefaultLabel(): String = getString(ResourceIds.defaultLabel)

/**
 * The field's error text is used as the label when present, with the default label as fallback.
 * Types not listed return null.
 */
fun FormField.getLabelOrDefault(context: Context): String? = when (this) {
    is FormField.TextInput -> errorText ?: context.getDefaultLabel()
    is FormField.TextArea -> areaErrorMsg ?: context.getDefaultLabel()
    is FormField.FileUpload -> errorText ?: context.getDefaultLabel()
    else -> null
}

/**
 * Filled fields get no label, so a label appears only while the field is empty.
 */
fun FormField.getDisplayLabel(context: Context): String? =
    if (isFieldFilled()) null
    else getLabelOrDefault(context)

fun TextView.applyTextAppearance(textAppearance: TextStyle) {
    val appearanceRes = getTextAppearanceRes(textAppearance)
    // The id from getTextAppearanceRes is resolved against the view's theme before it is applied.
    val theme = getThemeStyleResId(context, appearanceRes)
    setTextAppearance(theme)
}

fun getTextAppearanceRes(textAppearance: TextStyle): Int {
    // The when is exhaustive over TextStyle, so any new constant needs a case here or this will
    // not compile.
    return when (textAppearance) {
        TextStyle.DIGITS_1 -> ArrowDrawables.digits1
        TextStyle.DIGITS_2 -> ArrowDrawables.digits2
        TextStyle.DIGITS_3 -> ArrowDrawables.digits3
        TextStyle.TITLE_1 -> ColorResources.title1
        TextStyle.TITLE_2 -> ColorResources.title2
        TextStyle.TITLE_3 -> ColorResources.title3
        TextStyle.TITLE_4 -> ColorResources.title4
        TextStyle.SUBTITLE_1 -> ColorResources.subtitle1
        TextStyle.SUBTITLE_2 -> ColorResources.subtitle2
        TextStyle.TEXT_1 -> ColorResources.text1
        TextStyle.TEXT_2 -> ColorResources.text2
        TextStyle.BUTTON -> ColorResources.button
        TextStyle.CAPTION_1 -> ColorResources.caption1
        TextStyle.CAPTION_2 -> ColorResources.caption2
    }
}
