// Stand-in for the PhotoView library (com.github.chrisbanes.photoview, not served here): an image view that keeps
// its tap listener and zoomable flag; it does no pinch-zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun interface OnPhotoTapListener {
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var isZoomable: Boolean = true
        private set
    private var photoTapListener: OnPhotoTapListener? = null

    init {
        setOnClickListener { photoTapListener?.onPhotoTap(this, 0.5f, 0.5f) }
    }

    fun setZoomable(zoomable: Boolean) {
        isZoomable = zoomable
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener) {
        photoTapListener = listener
    }
}
