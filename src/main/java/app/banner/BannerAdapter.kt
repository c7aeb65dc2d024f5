/*
 * Shows a list of banners in a RecyclerView, where each row loads its banner image from the
 * banner's img URL and becomes clickable only after that image arrives. The adapter inflates one
 * binding per holder and hands it the click and error callbacks. Each holder remembers the image
 * target of its latest bind, so a bitmap from an earlier bind is dropped. Rows are matched by img
 * URL and compared in full to decide whether to rebind.
 */
package app.banner

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.databinding.BannerItemBinding
import app.banner.model.TestAndTargetBanner
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget

typealias BannerClickHandler = (TestAndTargetBanner) -> Unit

internal class BannerAdapter(
    private val onBannerClicked: BannerClickHandler,
    private val onImageLoadError: () -> Unit,
) : ListAdapter<TestAndTargetBanner, BannerAdapter.bannerViewHolder>(bannerDiffCallback) {

    /**
     * Returns null rather than throwing when position is outside the current list, for example -1
     * or currentList.size.
     */
    fun bannerAt(position: Int): TestAndTargetBanner? {
        return currentList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): bannerViewHolder {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return bannerViewHolder(
            binding = binding,
            onBannerClicked = onBannerClicked,
            onImageLoadError = onImageLoadError,
        )
    }

    override fun onBindViewHolder(holder: bannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class bannerViewHolder(
        private val binding: BannerItemBinding,
        private val onBannerClicked: BannerClickHandler,
        private val onImageLoadError: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Target of the most recent bind; onSuccess compares itself against this field.
         */
        private var imageTarget: ImageTarget.BitmapTarget? = null

        fun bind(banner: TestAndTargetBanner) {
            // Each bind clears the previous banner's image and click, then starts a fresh load for
            // this banner's img URL.
            binding.bannerImage.setImageDrawable(null)
            binding.bannerCard.setOnClickListener(null)
            // The target is kept before the load starts, so a result delivered at once counts.
            val target = BannerImageTarget(binding.root.resources, banner)
            imageTarget = target
            ImageLoader.load(
                context = binding.root.context,
                imageResource = ImageResource.Url(banner.img),
                targetView = target,
            )
        }

        private inner class BannerImageTarget(
            resources: Resources,
            private val banner: TestAndTargetBanner,
        ) : ImageTarget.BitmapTarget(resources) {

            /**
             * Only reports the failure to the adapter's callback, so the row keeps the blank image
             * and absent click listener that bind set.
             */
            override fun onError(errorDrawable: Drawable?) {
                onImageLoadError()
            }

            override fun onSuccess(bitmap: Bitmap) {
                // Identity check: if this holder was rebound from banner A to banner B, A's late
                // bitmap is ignored here.
                if (imageTarget !== this) return
                with(binding) {
                    bannerImage.setImageBitmap(bitmap)
                    bannerCard.setOnClickListener {
                        onBannerClicked(banner)
                    }
                }
            }
        }
    }

    private companion object {
        private val bannerDiffCallback = object : DiffUtil.ItemCallback<TestAndTargetBanner>() {

            override fun areItemsTheSame(
                oldItem: TestAndTargetBanner,
                newItem: TestAndTargetBanner
            ): Boolean {
                // Banners sharing an img URL count as the same row, so a change in other fields
                // updates that row in place instead of removing and inserting it.
                return oldItem.img == newItem.img
            }

            override fun areContentsTheSame(
                oldItem: TestAndTargetBanner,
                newItem: TestAndTargetBanner
            ): Boolean {
                // Any difference under the model's equals rebinds the row, which clears it and
                // restarts its image load.
                return oldItem == newItem
            }
        }
    }
}
