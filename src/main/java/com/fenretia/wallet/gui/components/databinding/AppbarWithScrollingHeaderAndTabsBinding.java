/*
 * Wraps the inflated app bar layout with a scrolling header and tabs, holding typed references to
 * its tab layout and two balance text views so callers reach them without repeated lookups.
 * Callers get an instance through an inflate overload, which inflates the layout and hands the
 * root to bind, or they call bind on a view inflated elsewhere. bind looks up each required child
 * in turn and throws if one is absent, so a constructed instance always holds all four views.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component appbar_with_scrolling_header_and_tabs.xml
 */
public final class AppbarWithScrollingHeaderAndTabsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, since bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final AppCompatTextView tvAccountBalance;

  @NonNull
  public final TextView tvBalance;

  private AppbarWithScrollingHeaderAndTabsBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tlTabLayout,
      @NonNull AppCompatTextView tvAccountBalance, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tlTabLayout = tlTabLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarWithScrollingHeaderAndTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarWithScrollingHeaderAndTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are created for that container, while attaching is
    // done separately below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.appbar_with_scrolling_header_and_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarWithScrollingHeaderAndTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; for example, if tv_balance is absent, id is tv_balance when the exception is built
    // below.
    missingId: {
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = ComponentResources.ViewIds.tl_tab_layout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.tv_account_balance;
      AppCompatTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new AppbarWithScrollingHeaderAndTabsBinding((AppBarLayout) rootView, appBarLayout,
          tlTabLayout, tvAccountBalance, tvBalance);
    }
    // Turns the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
