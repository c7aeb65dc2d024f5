/*
 * Shows a circular avatar image with an optional name label over it. setAvatar picks the path:
 * Avatar.Unspecified loads a bundled default drawable and hides the label, while Avatar.Info shows
 * the name as a label and, when a URL is present, starts loading that image. Images go through the
 * image loader from ChatbotSdkAccessor with a circle crop, and the results arrive later through
 * request listeners. A successful load hides the label, so the name stays visible only while
 * loading or after a failure. The label's padding follows the view's size through onSizeChanged.
 */
package com.fenretia.chatbot.presentation.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import chatbot.session.ChatbotSdkAccessor
import db.R
import institution.model.Institution as Avatar

internal class AvatarView : FrameLayout {

    private val nameText: AppCompatTextView
    private val imageView: AppCompatImageView
    private var avatar: Avatar? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the layout's children are added to this view and the
        // findViewById calls below search them.
        val view = LayoutInflater.from(context).inflate(R.layout.ps_lib_avatar_view, this, true)
        nameText = view.findViewById(R.id.ps_lib_name_text)
        imageView = view.findViewById(R.id.ps_lib_image)
    }

    /**
     * The padding is recomputed on every size change, so the label keeps a proportional inset
     * however the view is measured.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        applyPadding(w, h)
    }

    fun setAvatar(avatar: Avatar) {
        this.avatar = avatar
        // The label is hidden first so a name from an earlier avatar does not linger; each branch
        // then decides whether it shows.
        nameText.visibility = View.GONE
        when (avatar) {
            is Avatar.Unspecified -> {
                loadResourceImage(R.drawable.ps_lib_default_avatar)
                hideNameText()
            }

            is Avatar.Info -> {
                // The name is shown before any image request, so it serves as the fallback until a
                // load succeeds.
                showName(avatar.name)
                // With a null URL no request is made and the name label stays visible.
                if (avatar.url != null) {
                    loadUrlImage(avatar.url!!)
                }
            }
        }
    }

    private fun hideNameText() {
        nameText.visibility = View.GONE
    }

    private fun showName(name: String) {
        nameText.setBackgroundResource(R.drawable.ps_lib_name_background)
        nameText.text = name
        nameText.visibility = View.VISIBLE

        // Uniform auto-sizing between 1 and 80 in steps of 1, with unit value 2
        // (TypedValue.COMPLEX_UNIT_SP), so the name shrinks to fit the padded label.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            nameText,
            1,
            80,
            1,
            2
        )
    }

    private fun loadResourceImage(resId: Int) {
        // enqueue returns at once; the drawable is set on imageView and the listener is called
        // once the request finishes.
        ChatbotSdkAccessor.getSdkImpl().imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(resId)
                .target(imageView)
                .transformations(CircleCropTransformation())
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        // On success the label is hidden so the loaded image is not covered by
                        // text.
                        hideNameText()
                    }

                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                    }

                    override fun onCancel(request: ImageRequest) {}
                })
                .build()
        )
    }

    private fun loadUrlImage(url: String) {
        ChatbotSdkAccessor.getSdkImpl().imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .transformations(CircleCropTransformation())
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    // The label is hidden only after a successful load, so a failed or cancelled
                    // URL load leaves the name showing.
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        hideNameText()
                    }

                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                    }

                    override fun onCancel(request: ImageRequest) {}
                })
                .build()
        )
    }

    /**
     * Each side gets 12.5% of the matching dimension, truncated; for example, a 100 by 80 view
     * gives 12 px left and right and 10 px top and bottom.
     */
    private fun applyPadding(width: Int, height: Int) {
        val paddingX = (width * 0.125F).toInt()
        val paddingY = (height * 0.125F).toInt()
        nameText.setPadding(
            paddingX,
            paddingY,
            paddingX,
            paddingY
        )
    }
}
