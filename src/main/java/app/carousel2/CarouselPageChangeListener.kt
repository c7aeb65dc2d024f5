/*
 * Uses the same stepping logic as the ViewPager2 callback, but for the older ViewPager listener.
 * Only page selection matters here; scroll progress and scroll state are ignored.
 */
package app.carousel2

import androidx.viewpager.widget.ViewPager
import com.fenretia.wallet.components.carousel.CarouselView

class CarouselPageChangeListener(private val carouselView: CarouselView): ViewPager.OnPageChangeListener {

    /**
     * Seeded from the carousel's activeIndex, so the first selection is compared against the
     * carousel's starting index.
     */
    private var lastPosition: Int = carouselView.activeIndex

    override fun onPageScrollStateChanged(state: Int) {
        //empty implementation
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //empty implementation
    }

    // Steps the carousel in the direction the page moved
    override fun onPageSelected(position: Int) {
        when {
            lastPosition > position -> carouselView.previous()
            lastPosition < position -> carouselView.next()
        }
        lastPosition = position
    }
}
