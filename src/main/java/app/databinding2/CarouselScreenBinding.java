/*
 * Holds typed references to the views of the carousel screen layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * can also be called directly on a view inflated elsewhere. It resolves the required children by
 * ID, wraps the nested toolbar view in its own binding, and only then builds the holder, whose
 * fields never change. A missing child stops bind with an exception naming that child's ID.
 */
package app.databinding2;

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

import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class CarouselScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ImageView image;

  /**
   * Not looked up by ID: bind casts the root to fill this field, so it and rootView refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Binding for the nested toolbar, built by its own bind from the view found under the
   * toolbar_transparent ID; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private CarouselScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull CarouselView carousel, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull ToolbarTransparentLayoutBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.carousel = carousel;
    this.image = image;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToRoot is
    // false and attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(res.Layouts.carousel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = res.Ids.button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = res.Ids.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = res.Ids.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout; this happens only
      // after the first three lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = res.Ids.toolbar_transparent;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      id = res.Ids.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CarouselScreenBinding((ConstraintLayout) rootView, primaryButton, carousel, image,
          contentLayout, binding_toolbar, viewPager);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    // getResourceName turns it into a name of the form package:id/image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
