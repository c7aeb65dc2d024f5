/*
 * Shows one image from a URL in a photo view, with a progress bar until loading ends. loadImage
 * stores the URL, applies an optional shared-element transition name, sets up tap handling and
 * queues a request on the SDK's image loader aimed at the photo view. imageViewTransitionName must
 * be set before loadImage, while onTap and onImageReady are read when they fire.
 */
package com.fenretia.chatbot.internal.presentation.view.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import coil.request.ImageRequest
import app.databinding3.PhotoBinding
import coil.request.ErrorResult
import coil.request.SuccessResult
import chatbot.session.ChatbotSdkAccessor

class ImageViewerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PhotoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by loadImage. Reading isNotGifImage before loadImage runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageUrl: String
    var imageViewTransitionName: String? = null
    var onImageReady: (() -> Unit)? = null
    var onTap: (() -> Unit)? = null
    /**
     * Time in milliseconds of the last ACTION_DOWN on the divider. It is 0 after a release.
     */
    private var lastTapTime: Long = 0

    /**
     * Case-insensitive check on the whole URL. "a.GIF" counts as a GIF, but "a.gif?x=1" does not.
     */
    private val isNotGifImage: Boolean
        get() = !imageUrl.endsWith(".gif", ignoreCase = true)

    fun loadImage(imageUrl: String) {
        this.imageUrl = imageUrl

        imageViewTransitionName?.let {
            ViewCompat.setTransitionName(
                binding.photoView, it
            )
        }
        // A release within 100 ms of the press counts as a tap
        binding.divider.setOnTouchListener { v, e ->
            when (e?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTapTime = System.currentTimeMillis()
                    isNotGifImage
                }

                MotionEvent.ACTION_UP -> {
                    // A press at 1000 ms and a release at 1080 ms gives 80 < 100, so onTap runs. A
                    // release at 1150 ms does not.
                    if (System.currentTimeMillis() - lastTapTime < 100) {
                        onTap?.invoke()
                    }
                    // Resetting to 0 makes a release with no recorded press give a large gap, so
                    // it is never taken as a tap.
                    lastTapTime = 0
                    v?.performClick()
                }
            }
            // Returning false leaves the event unconsumed, so the divider's own handling still
            // gets it.
            false
        }

        with(binding.photoView) {
            setOnPhotoTapListener { view, x, y ->
                onTap?.invoke()
            }

            // The shared loader from the SDK is used instead of building one per view.
            val imageLoader = ChatbotSdkAccessor.getSdkImpl().imageLoader
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Inside with(binding.photoView), visibility refers to the photo view, not
                        // to this layout.
                        visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        onImageReady?.invoke()
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        // This callback and onError show the photo and hide the progress bar. GIFs are
                        // never made zoomable.
                        setZoomable(isNotGifImage)
                        visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        // onImageReady is also invoked from onError, so callers can get it from either
                        // path.
                        onImageReady?.invoke()
                    }

                    override fun onCancel(request: ImageRequest) {}

                })
                .build()

            // The request runs asynchronously, so the listener callbacks arrive after loadImage
            // has returned.
            imageLoader.enqueue(request)
        }
    }

    companion object
}
