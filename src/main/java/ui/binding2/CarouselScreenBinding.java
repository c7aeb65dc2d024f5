/*
 * Wraps the carousel screen layout in a typed holder so callers can reach its views without
 * repeated lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds the button, carousel, two images and pager in a fixed order and stores them with the root
 * in one immutable instance. If a required child is absent, binding stops with a
 * NullPointerException that names that child's resource.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class CarouselScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ViewPager2 pager;

  private CarouselScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CarouselView carousel, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.button = button;
    this.carousel = carousel;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so the
    // caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.carousel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the view that was not
    // found. For example, if the carousel is absent, id stays ResourceIdsPrimary.carousel and the
    // first_image, second_image and pager lookups never run.
    missingId: {
      id = ResourceIdsPrimary.carousel_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.carousel;
      CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.pager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new CarouselScreenBinding((ConstraintLayout) rootView, button, carousel, firstImage,
          secondImage, pager);
    }
    // Runs only after a break, and turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
