/*
 * Shows one remote image with a progress indicator, loading it through the SDK's shared image
 * loader into a photo view. Callers set imageViewTransitionName, onTap and onImageReady before
 * calling loadImage, because that call reads the transition name once and installs the listeners
 * that invoke both callbacks. An overlay view watches touches and turns short presses into onTap.
 * It claims the gesture only for GIF URLs. A finished load, successful or not, calls onImageReady,
 * but only success hides the progress bar and shows the image.
 */
package com.fenretia.chatbot.presentation.view.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.github.chrisbanes.photoview.PhotoView
import com.fenretia.chatbot.ChatSDK
import com.fenretia.chatbot.R

internal class ImageViewerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var photoView: PhotoView? = null
    private var touchOverlay: View? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set by loadImage; isNotGif throws if it runs before then, and the touch and load listeners
     * are only installed after the assignment.
     */
    private lateinit var imageUrl: String

    /**
     * Time of the last ACTION_DOWN in milliseconds, reset to 0 on ACTION_UP.
     */
    private var lastTapTime = 0L

    var imageViewTransitionName: String? = null
    var onTap: (() -> Unit)? = null
    var onImageReady: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.db_view_image_viewer,
            this,
            true
        ).also {
            photoView = it.findViewById(R.id.db_image_viewer_photo_view)
            touchOverlay = it.findViewById(R.id.db_image_viewer_touch_overlay)
            progressBar = it.findViewById(R.id.db_image_viewer_progress)
        }
    }

    fun loadImage(imageUrl: String) {
        this@ImageViewerLayout.imageUrl = imageUrl

        imageViewTransitionName?.let {
            ViewCompat.setTransitionName(photoView as View, it)
        }

        // Returning true on ACTION_DOWN claims the gesture for the overlay, and returning false
        // lets other views handle it.
        touchOverlay?.setOnTouchListener { view: View?, event: MotionEvent? ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTapTime = System.currentTimeMillis()
                    // Only GIFs, which are not zoomable, consume the gesture here
                    !isNotGif()
                }

                MotionEvent.ACTION_UP -> {
                    // A quick tap triggers onTap()
                    if (System.currentTimeMillis() - lastTapTime < 100) {
                        onTap?.invoke()
                    }
                    lastTapTime = 0L
                    view?.performClick()
                    false
                }

                else -> false
            }
        }

        // Without a photo view, no tap listener is set and no request is made.
        val photoView = this.photoView ?: return

        photoView.setOnPhotoTapListener { view, x, y ->
            onTap?.invoke()
        }

        val request = ImageRequest.Builder(photoView.context)
            .data(imageUrl)
            .target(photoView)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onCancel(request: ImageRequest) {}

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // Also called on failure, so onImageReady means loading ended, not that it
                    // succeeded; the progress bar stays visible.
                    onImageReady?.invoke()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // GIFs stay non-zoomable, which matches the overlay consuming their touches.
                    photoView.setZoomable(isNotGif())
                    photoView.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                    onImageReady?.invoke()
                }
            }).build()

        ChatSDK.imageLoader.enqueue(request)
    }

    /**
     * Case-insensitive suffix check on the whole URL, so "a.GIF" counts as a GIF but "a.gif?x=1"
     * does not.
     */
    private fun isNotGif(): Boolean = !imageUrl.endsWith(".gif", true)

}
