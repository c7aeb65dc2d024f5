/*
 * Label result whose ResultResponse properties mirror its own fields, with nested FAQs, child
 * labels, a bitmap and an optional icon source.
 */
package com.welrolix.nanoclient.model

import android.graphics.Bitmap

internal class SupportLabel: ResultResponse{
    override val responseId: String
        get() = id
    override val responseType: Int
        get() = labelType
    /**
     * A label is presented only when isSupportCenterLabel is true.
     */
    override val shouldPresent: Boolean
        get() = isSupportCenterLabel

    var id : String = ""
    var faqs : List<ResultResponse>? = null
    val name : String = ""
    var bitmap: Bitmap? = null
    val isSupportCenterLabel: Boolean = false
    var children: List<SupportLabel>? = null
    private var icons: IconClassParser.IconClass? = null

    object IconClassParser{
        class IconClass {
            val main:Hover? = null
        }

        class Hover {
            val src: String? = null
        }

    }

    /**
     * Returns null when icons or its main entry is missing.
     */
    fun getIconSrc(): String? {
        return if (icons != null && icons?.main != null) {
            icons!!.main?.src
        } else null
    }
}
