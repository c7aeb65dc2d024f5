/*
 * Binds the disclaimer list layout's views to typed fields so callers can use them without
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up nine required children by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. The transparent toolbar is not stored as a plain view but wrapped
 * in its own nested binding. Once built, the instance only holds final references and never looks
 * views up again.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class DisclaimerListBinding implements ViewBinding {
  /**
   * Root of the hierarchy. bind casts the passed view to ConstraintLayout only after every lookup
   * succeeds, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under the listContainer id, not under an id that matches this field's name.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TwoWaySkeletonView fourthSkeleton;

  @NonNull
  public final TwoWaySkeletonView firstSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView secondSkeleton;

  @NonNull
  public final TwoWaySkeletonView thirdSkeleton;

  /**
   * Nested binding over the view with the transparentToolbar id, giving access to that included
   * layout's own children.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbarBinding;

  /**
   * Only bind calls this, after checking every argument for null. Arguments arrive in the order
   * the fields are declared, not in the order bind looks them up.
   */
  private DisclaimerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DisclaimerView disclaimerView,
      @NonNull TextView footerText, @NonNull TwoWaySkeletonView fourthSkeleton,
      @NonNull TwoWaySkeletonView firstSkeleton, @NonNull RecyclerView recyclerView,
      @NonNull TwoWaySkeletonView secondSkeleton, @NonNull TwoWaySkeletonView thirdSkeleton,
      @NonNull ToolbarTransparentLayoutBinding toolbarBinding) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.disclaimerView = disclaimerView;
    this.footerText = footerText;
    this.fourthSkeleton = fourthSkeleton;
    this.firstSkeleton = firstSkeleton;
    this.recyclerView = recyclerView;
    this.secondSkeleton = secondSkeleton;
    this.thirdSkeleton = thirdSkeleton;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The first null stops the search, so a layout missing several views reports only the earliest
   * one in this order.
   */
  @NonNull
  public static DisclaimerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that came back null.
      id = AppResources.Id.listContainer;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.Id.disclaimerView;
      DisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = AppResources.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.firstSkeleton;
      TwoWaySkeletonView firstSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (firstSkeleton == null) {
        break missingId;
      }

      id = AppResources.Id.secondSkeleton;
      TwoWaySkeletonView secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      id = AppResources.Id.thirdSkeleton;
      TwoWaySkeletonView thirdSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSkeleton == null) {
        break missingId;
      }

      id = AppResources.Id.fourthSkeleton;
      TwoWaySkeletonView fourthSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (fourthSkeleton == null) {
        break missingId;
      }

      id = AppResources.Id.transparentToolbar;
      // Looked up as a plain View because it is the root of an included layout that receives its
      // own binding.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before footerText is checked,
      // and is discarded if footerText turns out to be missing.
      ToolbarTransparentLayoutBinding binding_toolbarBinding = ToolbarTransparentLayoutBinding.bind(toolbarBinding);

      id = AppResources.Id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DisclaimerListBinding((ConstraintLayout) rootView, contentLayout, disclaimerView,
          footerText, fourthSkeleton, firstSkeleton, recyclerView, secondSkeleton, thirdSkeleton,
          binding_toolbarBinding);
    }
    // Reached only through a break. For example, a missing recyclerView leaves id at
    // AppResources.Id.recyclerView, so the message ends with that id's full resource name.
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DisclaimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(AppResources.Layout2.disclaimerList, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
