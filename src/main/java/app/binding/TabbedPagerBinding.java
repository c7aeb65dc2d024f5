/*
 * Binds a pager screen rooted in a CoordinatorLayout, made of two skeleton views, a
 * toolbar-with-tabs include wrapped in its own binding, and a ViewPager2. inflate builds the tree,
 * and bind resolves each child by ID. If any lookup fails, bind throws with the name of the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as the root view; bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TwoWaySkeletonView skeletonOne;

  @NonNull
  public final TwoWaySkeletonView skeletonTwo;

  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbarLayout;

  @NonNull
  public final ViewPager2 pager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull TwoWaySkeletonView skeletonOne,
      @NonNull TwoWaySkeletonView skeletonTwo,
      @NonNull ToolbarWithTabsLayoutBinding toolbarLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.skeletonOne = skeletonOne;
    this.skeletonTwo = skeletonTwo;
    this.toolbarLayout = toolbarLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false, so the addView below decides whether the view is attached.
    View root = inflater.inflate(LayoutIds.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The root itself serves as the coordinator, so no ID lookup is needed and there is no
      // missing-view case for it; a root of another type fails this cast with ClassCastException
      // before any child is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.skeletonOne;
      TwoWaySkeletonView skeletonOne = ViewBindings.findChildViewById(rootView, id);
      if (skeletonOne == null) {
        break missingId;
      }

      id = ViewIds.skeletonTwo;
      TwoWaySkeletonView skeletonTwo = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTwo == null) {
        break missingId;
      }

      id = ViewIds.toolbarWithTabs;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The include is wrapped right away, before the pager is looked up, so anything the nested
      // bind throws comes ahead of a missing pager.
      ToolbarWithTabsLayoutBinding binding_toolbarLayout = ToolbarWithTabsLayoutBinding.bind(toolbarLayout);

      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinator, and both are the same
      // instance.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, coordinator, skeletonOne,
          skeletonTwo, binding_toolbarLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
