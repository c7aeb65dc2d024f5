/*
 * Gives typed access to a ConstraintLayout layout holding a tabbed toolbar and a ViewPager2.
 * inflate inflates it detached and hands the root to bind. bind finds the toolbar first and wraps
 * it in its tabbed-toolbar binding, then finds the pager, and fails with the first missing id. The
 * instance only exposes the two pieces; nothing here connects the tabs to the pager.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class PagerWithToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding built by ToolbarWithTabsLayoutBinding.bind over the toolbar view, so the tabs are
   * reached through it.
   */
  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 pager;

  private PagerWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWithTabsLayoutBinding toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(ResourceLayouts.pagerWithToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerWithToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The toolbar is looked up and bound before the pager, so a missing toolbar is reported even
      // when the pager is also absent, and an exception from the toolbar binding comes before the
      // pager check.
      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTabsLayoutBinding binding_toolbar = ToolbarWithTabsLayoutBinding.bind(toolbar);

      id = ResourceIds.pager;
      // The result is cast to ViewPager2 on assignment; a view of another type under
      // ResourceIds.pager throws ClassCastException instead of breaking out.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerWithToolbarBinding((ConstraintLayout) rootView, binding_toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
