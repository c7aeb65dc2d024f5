/*
 * Binds an app bar layout that holds a tab strip and a toolbar, and gives typed access to the
 * root, the tabs and the toolbar. The inflate methods build the tree and pass its root to bind.
 * bind casts the root to AppBarLayout, then looks up the tab layout and then the toolbar. It
 * either builds the holder or throws a NullPointerException naming the first child that is
 * missing.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ToolbarWithTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWithTabsLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tlTabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tlTabLayout = tlTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below attaches the view. That means
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.toolbar_with_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of the wrong type fails with ClassCastException before any child is
      // searched for.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // The tab layout is checked before the toolbar. If both are absent, the error names
      // tl_tab_layout, because the toolbar lookup is never reached.
      id = ViewIds.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarWithTabsLayoutBinding((AppBarLayout) rootView, appBarLayout, tlTabLayout,
          toolbar);
    }
    // id holds whichever lookup failed last. For example, with the tabs found and the toolbar
    // absent, it is ViewIds.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
