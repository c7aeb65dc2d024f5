/*
 * Mirrors ViewPager2 page selections onto a CarouselView, one previous() or next() call per
 * selection.
 */
package app.carousel2

import androidx.viewpager2.widget.ViewPager2
import com.fenretia.wallet.components.carousel.CarouselView

class CarouselPageChangeCallback(private val carouselView: CarouselView): ViewPager2.OnPageChangeCallback() {

    private var lastPosition: Int = carouselView.activeIndex

    // Steps the carousel in the direction the page moved
    override fun onPageSelected(position: Int) {
        // A jump from page 0 to 3 still steps the carousel only once, and an unchanged position
        // does nothing.
        when {
            lastPosition > position -> carouselView.previous()
            lastPosition < position -> carouselView.next()
        }
        lastPosition = position
    }
}
