/*
 * Shows one gallery item full-screen, with a shared-element entry animation and a tappable
 * overlay. The companion's instance packs the item into arguments, and onViewBound reads them back
 * into the nullable fields. bindViews relies on those fields being filled already. onViewCreated
 * postpones the entry transition and binds the views, and the transition is released once the
 * image reports ready. Tapping toggles the panels, and closing pops the parent's child back stack.
 */
package com.fenretia.chatbot.internal.presentation.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.transition.TransitionInflater
import annotations.MethodMarker
import com.fenretia.chatbot.R
import com.fenretia.chatbot.databinding.ChatbotFragmentImageViewerBinding
import com.fenretia.chatbot.presentation.base.BaseFragment
import app.gallery.GalleryItem
import java.util.concurrent.TimeUnit
import view.extensions.toggleSlideDown as toggleFromBottom
import view.extensions.toggleSlideUp as toggleFromTop

/**
 * Fragment that displays a full-screen image viewer.
 */
internal class ImageViewerFragment : BaseFragment<ChatbotFragmentImageViewerBinding>() {

    private var itemId: Long? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var description: String? = null

    private fun getBinding() = binding

    /**
     * Sets up the click listeners and loads the image.
     */
    private fun bindViews() {
        getBinding().imageViewer.onImageReady = {
            startPostponedEnterTransition()
        }

        getBinding().imageViewer.onTap = {
            toggleOverlay()
        }

        imageUrl?.let { getBinding().imageViewer.loadImage(it) }

        getBinding().closeButton.setOnClickListener {
            onBackPressed()
        }

        updateCaption()
    }

    /**
     * Whether the media item has a caption to display.
     */
    private val hasCaption: Boolean
        get() = !title.isNullOrEmpty() || !description.isNullOrEmpty()

    /**
     * Shows the bottom panel only when there is a caption and fills in the title and description.
     */
    private fun updateCaption() {
        // The panel shows when either text exists, and each text view below is hidden on its own
        // when its value is null or empty. counterText shows the title and titleText the
        // description.
        getBinding().chatbotBottomPanel.visibility = if (hasCaption) View.VISIBLE else View.GONE

        if (title.isNullOrEmpty()) {
            getBinding().counterText.visibility = View.GONE
        } else {
            getBinding().counterText.text = title
        }

        if (description.isNullOrEmpty()) {
            getBinding().titleText.visibility = View.GONE
        } else {
            getBinding().titleText.text = description
        }
    }

    /**
     * Toggles the top panel and, when there is a caption, the bottom panel.
     */
    private fun toggleOverlay() {
        getBinding().chatbotTopPanel.toggleFromTop()

        // Without a caption the bottom panel stays GONE from updateCaption and is not toggled.
        if (hasCaption) {
            getBinding().chatbotBottomPanel.toggleFromBottom()
        }
    }

    override fun onViewBound() {
        super.onViewBound()

        requireArguments().let {
            // getLong returns 0 for a missing key, so itemId is never null after this, while
            // getString gives null for absent strings.
            itemId = it.getLong(ARG_ITEM_ID)
            imageUrl = it.getString(ARG_IMAGE_URL)
            title = it.getString(ARG_TITLE)
            description = it.getString(ARG_DESCRIPTION)
        }

        // The shared-element framework links views by matching transition names, and this name is
        // the id as text, so 42 becomes "42".
        getBinding().imageViewer.imageViewTransitionName = itemId.toString()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The viewer is closed by popping the parent fragment's child back stack, and with no
        // parent nothing is popped here.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ChatbotFragmentImageViewerBinding {
        return ChatbotFragmentImageViewerBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionInflater.from(requireContext()).apply {
            // The shared-element transition animates the image itself, and the other three animate
            // the screen on entry, exit and return.
            sharedElementEnterTransition = inflateTransition(R.transition.image_shared_element_transition)
            enterTransition = inflateTransition(R.transition.image_transition)
            exitTransition = inflateTransition(R.transition.image_transition)
            returnTransition = inflateTransition(R.transition.image_transition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the entry animation until onImageReady starts it, or for at most 800 ms, so it
        // still runs if the image never reports ready.
        postponeEnterTransition(800, TimeUnit.MILLISECONDS)

        bindViews()
    }

    /**
     * Image viewer fragment factory.
     */
    companion object {

        private const val ARG_ITEM_ID = "item_id"
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        /**
         * Creates a new instance of [ImageViewerFragment].
         *
         * @param args Media item.
         */
        @MethodMarker
        fun instance(args: GalleryItem) = ImageViewerFragment().apply {
            // These keys must match those read in onViewBound, and a null title or description
            // later hides its text view.
            arguments = bundleOf(
                ARG_ITEM_ID to args.itemId,
                ARG_IMAGE_URL to args.imageUrl,
                ARG_TITLE to args.title,
                ARG_DESCRIPTION to args.description,
            )
        }
    }
}
