/*
 * Binds a pager screen: a ConstraintLayout root with an included app bar (scrolling header and
 * tabs), a CoordinatorLayout, a Toolbar and a ViewPager2. inflate passes the new tree to bind,
 * which resolves each view in order, wraps the app bar's root in its own binding, and throws
 * naming the first missing id. Only the inflate overload that takes a parent exists.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.gui.components.databinding.AppbarWithScrollingHeaderAndTabsBinding;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarWithScrollingHeaderAndTabsBinding appbarBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is the androidx appcompat Toolbar. If the layout declares a different toolbar class under
   * this id, the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarWithScrollingHeaderAndTabsBinding appbarBinding,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarBinding = appbarBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root. Attaching happens via
    // addView, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewIds.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound right after it is found, before the remaining three lookups, so its
      // nested checks run even if a later view turns out to be missing.
      AppbarWithScrollingHeaderAndTabsBinding appbarBinding = AppbarWithScrollingHeaderAndTabsBinding.bind(appbar);

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a ConstraintLayout for this cast.
      return new TabbedPagerBinding((ConstraintLayout) rootView, appbarBinding, coordinatorLayout,
          toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
