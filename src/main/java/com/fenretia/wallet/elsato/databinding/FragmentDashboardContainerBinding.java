/*
 * Wraps fragment_dashboard_container: a toolbar, a title text, a tab strip and a ViewPager2 under
 * a LinearLayout root. inflate creates the tree and hands its root to bind, which finds the four
 * views in order and returns them together. The tabs and the pager are only held here, and any
 * link between them is left to the caller.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_dashboard_container.xml: the views the callers use, looked up by id.
 */
public final class FragmentDashboardContainerBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts to LinearLayout, so another root type fails with a
   * ClassCastException after the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * The title is looked up last, after tabs, so it is reported only when the three views before it
   * are present.
   */
  @NonNull
  public final TextView title;

  private FragmentDashboardContainerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and detached; the caller must attach getRoot().
   */
  @NonNull
  public static FragmentDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attachToParent true with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static FragmentDashboardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order toolbar, pager, tabs, title decides which missing view is reported. With
   * pager absent, id stays R.id.pager, the block exits, and tabs and title are not looked up.
   */
  @NonNull
  public static FragmentDashboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups returned views, so every field of the result is non-null.
      return new FragmentDashboardContainerBinding((LinearLayout) rootView, toolbar, pager, tabs, title);
    }
    // Reached only by break; getResourceName turns the failed id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
