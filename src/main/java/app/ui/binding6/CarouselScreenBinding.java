/*
 * Holds typed references to every required view in the carousel_screen layout: an app bar, a
 * toolbar with title and subtitle texts, a fragment container, a scroll view holding a linear
 * container, a message view, two carousel implementations and three skeleton placeholders. inflate
 * creates the tree and delegates to bind. bind looks up thirteen children in a fixed order and
 * stops at the first absent one, throwing with its resource name; otherwise it casts the root to
 * ConstraintLayout and builds the instance. Every field is final and set once, so a binding
 * reflects the view tree it was built from.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.components.templates.MessageView;

import ni.R;

public final class CarouselScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MessageView message;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This has the same simple class name as carousel but is a distinct type from the
   * legacycomponents package, and the layout must contain both.
   */
  @NonNull
  public final com.fenretia.wallet.gui.legacycomponents.carousel.CarouselView legacyCarousel;

  /**
   * Each skeleton field is bound to its own ID, so removing any one of the three from the layout
   * makes bind throw.
   */
  @NonNull
  public final TwoWaySkeletonView skeletonFirst;

  @NonNull
  public final TwoWaySkeletonView skeletonSecond;

  @NonNull
  public final TwoWaySkeletonView skeletonThird;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CarouselScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentContainerView fragmentContainer, @NonNull CarouselView carousel,
      @NonNull LinearLayout container, @NonNull MessageView message,
      @NonNull NestedScrollView scrollView,
      @NonNull com.fenretia.wallet.gui.legacycomponents.carousel.CarouselView legacyCarousel,
      @NonNull TwoWaySkeletonView skeletonFirst, @NonNull TwoWaySkeletonView skeletonSecond,
      @NonNull TwoWaySkeletonView skeletonThird, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.carousel = carousel;
    this.container = container;
    this.message = message;
    this.scrollView = scrollView;
    this.legacyCarousel = legacyCarousel;
    this.skeletonFirst = skeletonFirst;
    this.skeletonSecond = skeletonSecond;
    this.skeletonThird = skeletonThird;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // Because addView is called afterwards, a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.carousel_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselScreenBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up. Breaking out of the labelled block is the only
    // failure path, so after a break id names exactly the first missing view, and lookup order
    // decides which one is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.legacyCarousel;
      // The generic lookup takes its type from the declared variable, so the fully qualified
      // legacy class fixes the cast. A view of another class at this ID fails with
      // ClassCastException rather than the missing-view exception.
      com.fenretia.wallet.gui.legacycomponents.carousel.CarouselView legacyCarousel =
          ViewBindings.findChildViewById(rootView, id);
      if (legacyCarousel == null) {
        break missingId;
      }

      id = R.id.skeletonFirst;
      TwoWaySkeletonView skeletonFirst = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = R.id.skeletonSecond;
      TwoWaySkeletonView skeletonSecond = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecond == null) {
        break missingId;
      }

      id = R.id.skeletonThird;
      TwoWaySkeletonView skeletonThird = ViewBindings.findChildViewById(rootView, id);
      if (skeletonThird == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout; any other root
      // type fails here after all lookups have succeeded.
      return new CarouselScreenBinding((ConstraintLayout) rootView, appBar, fragmentContainer,
          carousel, container, message, scrollView, legacyCarousel, skeletonFirst, skeletonSecond,
          skeletonThird, toolbar, titleText, subtitleText);
    }
    // For example, if skeletonSecond is missing, the eight lookups before it succeed, id stays at
    // that ID, and the message ends with id/skeletonSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
