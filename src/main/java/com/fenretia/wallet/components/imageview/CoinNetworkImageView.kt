/*
 * A coin image with a smaller network image on top, each set either from a drawable resource or
 * from a URL through ImageLoader. XML attributes are read once in init: each image gets a URL plus
 * a fallback, then the size. The BIG and SMALL layouts resize the container and both images to
 * fixed dimension resources. They also change the network image's padding and background, so
 * switching size later restyles the badge as well as resizing it.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.ui.binding4.ImagePairBinding
import app.res.ids.DimenIds
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.consent2.dpToPx
class CoinNetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent, so clContainer, ivCoin and ivNetwork exist
     * before init runs applyAttributes.
     */
    private val binding = ImagePairBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The id is the integer stored in the XML size attribute; valueOf maps it back to a constant.
     */
    enum class Size(val id: Int) {
        BIG(0),
        SMALL(1),
        ;

        companion object {
            /**
             * Uses first, so an id with no matching constant throws NoSuchElementException instead
             * of falling back to a default.
             */
            fun valueOf(id: Int): Size = values().first { it.id == id }
        }
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array must be recycled, which the finally block does even if a setter throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.CoinNetworkImageView,
            0,
            0
        )

        try {
            val imageUrl = typedArray.getString(StyleableIdHolder.CoinNetworkImageView_coinImageUrl)
            // An image is only set when its fallback attribute is present; a URL given without a
            // fallback is ignored, because -1 means the attribute is missing.
            typedArray.getResourceId(StyleableIdHolder.CoinNetworkImageView_coinImageFallback, -1)
                .takeIf { it != -1 }
                ?.let {
                    setCoinImage(
                        fallbackImageResId = it,
                        url = imageUrl
                    )
                }

            val networkImageUrl = typedArray.getString(StyleableIdHolder.CoinNetworkImageView_networkImageUrl)
            typedArray.getResourceId(StyleableIdHolder.CoinNetworkImageView_networkImageFallback, -1)
                .takeIf { it != -1 }
                ?.let {
                    setNetworkImage(
                        fallbackImageResId = it,
                        url = networkImageUrl
                    )
                }

            // With no size attribute, the id defaults to BIG's 0, so every inflated view gets a
            // layout applied.
            val typedId = typedArray.getInt(StyleableIdHolder.CoinNetworkImageView_size, Size.BIG.id)

            setSize(Size.valueOf(typedId))
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Writes the same pixel value to width and height, so each view becomes square. It changes the
     * existing layout params in place, so the view must already have params from inflation.
     */
    private fun setViewSize(view: View, @DimenRes dimen: Int) {
        view.layoutParams.apply {
            height = view.context.resources.getDimensionPixelSize(dimen)
            width = view.context.resources.getDimensionPixelSize(dimen)
        }
    }

    fun setCoinImage(@DrawableRes fallbackImageResId: Int, url: String?) {
        // A null, empty or whitespace-only URL skips the loader and shows the fallback at once.
        // The tag records which resource is shown; it is only set on this path, not when loading
        // from a URL.
        if (url.isNullOrBlank()) {
            binding.ivCoin.apply {
                setImageResource(fallbackImageResId)
                tag = fallbackImageResId
            }
        } else {
            // The fallback is handed to ImageLoader as the drawable to use when the URL cannot be
            // shown.
            ImageLoader.load(
                context,
                ImageResource.Url(url),
                ImageTarget.ImageViewTarget(binding.ivCoin),
                DrawableSource.FromResource(fallbackImageResId)
            )
        }
    }

    /**
     * Same flow as setCoinImage, but targets the network image.
     */
    fun setNetworkImage(@DrawableRes fallbackImageResId: Int, url: String?) {
        if (url.isNullOrBlank()) {
            binding.ivNetwork.apply {
                setImageResource(fallbackImageResId)
                tag = fallbackImageResId
            }
        } else {
            ImageLoader.load(
                context,
                ImageResource.Url(url),
                ImageTarget.ImageViewTarget(binding.ivNetwork),
                DrawableSource.FromResource(fallbackImageResId)
            )
        }
    }

    fun applyBigLayout() {
        setViewSize(binding.clContainer, DimenIds.coinNetworkContainerSizeBig)

        setViewSize(binding.ivCoin, DimenIds.coinImageSizeBig)

        with(binding.ivNetwork) {
            setViewSize(this, DimenIds.networkImageSizeBig)
            // The 2 dp padding insets the network image inside its background drawable, giving a
            // border; the small layout uses 1 dp.
            val padding = 2.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(DrawableIds.networkImageBackgroundBig)
        }
    }

    fun applySmallLayout() {
        setViewSize(binding.clContainer, DimenIds.coinNetworkContainerSizeSmall)

        setViewSize(binding.ivCoin, DimenIds.coinImageSizeSmall)

        with(binding.ivNetwork) {
            setViewSize(this, DimenIds.networkImageSizeSmall)
            val padding = 1.dpToPx(context)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(DrawableIds.networkImageBackgroundSmall)
        }
    }

    fun setComponentEnabled(enabled: Boolean) {
        // Only the container is faded, to half opacity; the view's enabled flag is set alongside
        // it.
        binding.clContainer.alpha = if (enabled) 1f else .5f
        isEnabled = enabled
    }

    fun setSize(size: Size) {
        when (size) {
            Size.BIG -> applyBigLayout()
            Size.SMALL -> applySmallLayout()
        }
    }

    companion object
}
