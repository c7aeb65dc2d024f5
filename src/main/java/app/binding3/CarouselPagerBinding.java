/*
 * Exposes the carousel and its pager from the carousel pager layout, whose root is a
 * ConstraintLayout. bind finds the carousel first and the pager second, throwing on the first
 * missing one, and only then casts the root. inflate builds the layout from
 * LayoutIds.carouselPager and passes its root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenretia.wallet.components.carousel.CarouselView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class CarouselPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CarouselView carousel;

    @NonNull
    public final ViewPager2 pager;

    private CarouselPagerBinding(
        @NonNull ConstraintLayout root,
        @NonNull CarouselView carousel,
        @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.carousel = carousel;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarouselPagerBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches through the root's children, not the root
        // itself, so an ID placed on the root view would count as missing.
        int viewId = ViewResourceIds.carousel;
        CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(rootView, viewId);
        if (carousel == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.carouselViewPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
        if (pager == null) {
            throw createMissingException(rootView, viewId);
        }
        // The root cast comes after both lookups, so a wrongly typed root is reported only once
        // every child has been found.
        return new CarouselPagerBinding((ConstraintLayout) rootView, carousel, pager);
    }

    @NonNull
    public static CarouselPagerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached, with parent supplying layout params; addView runs only when
        // attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.carouselPager, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
