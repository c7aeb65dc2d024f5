/*
 * Builds a static jersey image by configuring a throwaway JerseyView from a JerseyUiModel and
 * rendering it into a bitmap-backed Drawable.
 */
package com.fenretia.wallet.components.listitem.sport

import android.content.Context
import android.graphics.drawable.Drawable
import ui.jersey.JerseyUiModel
import util.dp

fun createDrawable(
    context: Context,
    width: Int,
    height: Int,
    jerseyUiModel: JerseyUiModel?
): Drawable {
    val jerseyView = JerseyView(context)
    jerseyView.applyModel(jerseyUiModel)
    return jerseyView.renderToDrawable(width.dp, height.dp)
}

/**
 * A null model leaves the default colors set in JerseyView's init.
 */
fun JerseyView.applyModel(jerseyUiModel: JerseyUiModel?) {
    if (jerseyUiModel != null) {
        // Fresh layers drop any earlier detail image; setDetailImage must come before
        // setDetailColor, because the color is applied only to an existing details layer.
        this.layers = this.JerseyLayers()
        setBaseColor(jerseyUiModel.baseColor)
        setSleevesColor(jerseyUiModel.sleevesColor)
        setDetailImage(jerseyUiModel.detailImage)
        setDetailColor(jerseyUiModel.detailColor)
        setAccentColor(jerseyUiModel.accentColor)
    }
}
