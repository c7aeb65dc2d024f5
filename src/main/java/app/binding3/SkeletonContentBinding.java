/*
 * Binds a ConstraintLayout holding a SkeletonView container and ten SkeletonBaseItemView items,
 * exposing each as its own field. bind looks up all eleven children one by one in a fixed order
 * and returns a binding only if every lookup succeeds. The first null breaks out and raises an
 * exception naming that ID. There is no inflate, so the root comes from elsewhere, such as
 * ScrollContentBinding2, which binds this as a nested layout.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;

public final class SkeletonContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkeletonView skeletonContainer;

  /**
   * The ten item fields are separate views found by ten distinct IDs, with no array. Adding an
   * item means adding a field, a constructor parameter, a lookup and an argument to the return.
   */
  @NonNull
  public final SkeletonBaseItemView skeletonFirst;

  @NonNull
  public final SkeletonBaseItemView skeletonSecond;

  @NonNull
  public final SkeletonBaseItemView skeletonThird;

  @NonNull
  public final SkeletonBaseItemView skeletonFourth;

  @NonNull
  public final SkeletonBaseItemView skeletonFifth;

  @NonNull
  public final SkeletonBaseItemView skeletonSixth;

  @NonNull
  public final SkeletonBaseItemView skeletonSeventh;

  @NonNull
  public final SkeletonBaseItemView skeletonEighth;

  @NonNull
  public final SkeletonBaseItemView skeletonNinth;

  @NonNull
  public final SkeletonBaseItemView skeletonTenth;

  private SkeletonContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkeletonView skeletonContainer, @NonNull SkeletonBaseItemView skeletonFirst,
      @NonNull SkeletonBaseItemView skeletonSecond, @NonNull SkeletonBaseItemView skeletonThird,
      @NonNull SkeletonBaseItemView skeletonFourth, @NonNull SkeletonBaseItemView skeletonFifth,
      @NonNull SkeletonBaseItemView skeletonSixth, @NonNull SkeletonBaseItemView skeletonSeventh,
      @NonNull SkeletonBaseItemView skeletonEighth, @NonNull SkeletonBaseItemView skeletonNinth,
      @NonNull SkeletonBaseItemView skeletonTenth) {
    this.rootView = rootView;
    this.skeletonContainer = skeletonContainer;
    this.skeletonFirst = skeletonFirst;
    this.skeletonSecond = skeletonSecond;
    this.skeletonThird = skeletonThird;
    this.skeletonFourth = skeletonFourth;
    this.skeletonFifth = skeletonFifth;
    this.skeletonSixth = skeletonSixth;
    this.skeletonSeventh = skeletonSeventh;
    this.skeletonEighth = skeletonEighth;
    this.skeletonNinth = skeletonNinth;
    this.skeletonTenth = skeletonTenth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonContentBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the exception after the block can name it.
    int id;
    missingId: {
      // First of eleven lookups, so with several views absent the message names skeletonContainer.
      // If only skeletonTenth is absent, all ten earlier lookups succeed and the message names
      // skeletonTenth.
      id = ViewResourceIds.skeletonContainer;
      SkeletonView skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonFirst;
      SkeletonBaseItemView skeletonFirst = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonSecond;
      SkeletonBaseItemView skeletonSecond = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecond == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonThird;
      SkeletonBaseItemView skeletonThird = ViewBindings.findChildViewById(rootView, id);
      if (skeletonThird == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonFourth;
      SkeletonBaseItemView skeletonFourth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFourth == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonFifth;
      SkeletonBaseItemView skeletonFifth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFifth == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonSixth;
      SkeletonBaseItemView skeletonSixth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSixth == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonSeventh;
      SkeletonBaseItemView skeletonSeventh = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSeventh == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonEighth;
      SkeletonBaseItemView skeletonEighth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonEighth == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonNinth;
      SkeletonBaseItemView skeletonNinth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNinth == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonTenth;
      SkeletonBaseItemView skeletonTenth = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTenth == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All ten items share one type,
      // so swapping two would still compile and bind the wrong views to fields.
      return new SkeletonContentBinding((ConstraintLayout) rootView, skeletonContainer,
          skeletonFirst, skeletonSecond, skeletonThird, skeletonFourth, skeletonFifth, skeletonSixth,
          skeletonSeventh, skeletonEighth, skeletonNinth, skeletonTenth);
    }
    // Converts the last tried ID into its resource name; for the example above that is the
    // skeletonTenth name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
