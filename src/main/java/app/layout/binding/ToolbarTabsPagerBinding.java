/*
 * Binds a ConstraintLayout holding an included toolbar with tabs and a ViewPager2. bind resolves
 * the toolbar under the toolbar id, wraps it in a ToolbarWithTabsLayoutBinding, then finds the
 * pager, so both are available from one holder. Either inflate method ends in bind.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;

public final class ToolbarTabsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbar;

  /**
   * Takes the toolbar binding before the pager, matching the order in which bind resolves them.
   */
  private ToolbarTabsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWithTabsLayoutBinding toolbar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but never attached by the inflater
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.toolbarTabsPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTabsPagerBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTabsLayoutBinding binding_toolbar = ToolbarWithTabsLayoutBinding.bind(toolbar);

      id = ViewIds.pager;
      // The generic lookup types its result as ViewPager2 from this assignment; a view of another
      // class under the pager id throws ClassCastException instead of the missing-view exception.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ToolbarTabsPagerBinding((ConstraintLayout) rootView, binding_toolbar, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
