/*
 * Wraps fragment_football_dashboard_container: a toolbar, a tab strip, a description text and a
 * ViewPager2 below a LinearLayout root. inflate creates the tree and passes the root to bind,
 * which finds the four views in order and returns them together. The object keeps no other state,
 * so a caller uses it by reading its final fields and showing getRoot().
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
 * Generated binding for fragment_football_dashboard_container.xml: the views the callers use, looked up by id.
 */
public final class FragmentFootballDashboardContainerBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarDashboard;

  /**
   * Held here only; nothing in this class connects the tab strip to vpDashboard.
   */
  @NonNull
  public final TabLayout tlDashboard;

  @NonNull
  public final TextView tvPlayGamesDescription;

  @NonNull
  public final ViewPager2 vpDashboard;

  private FragmentFootballDashboardContainerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarDashboard, @NonNull TabLayout tlDashboard, @NonNull TextView tvPlayGamesDescription, @NonNull ViewPager2 vpDashboard) {
    this.rootView = rootView;
    this.toolbarDashboard = toolbarDashboard;
    this.tlDashboard = tlDashboard;
    this.tvPlayGamesDescription = tvPlayGamesDescription;
    this.vpDashboard = vpDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentFootballDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it, and addView does
   * the attaching; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentFootballDashboardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_football_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first sets id, so leaving the block by break carries the failed id out. If
   * tvPlayGamesDescription is missing, the third check breaks, vpDashboard is never looked up, and
   * the message's name ends in id/tvPlayGamesDescription.
   */
  @NonNull
  public static FragmentFootballDashboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarDashboard;
      Toolbar toolbarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDashboard == null) {
        break missingId;
      }

      id = R.id.tlDashboard;
      TabLayout tlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tlDashboard == null) {
        break missingId;
      }

      id = R.id.tvPlayGamesDescription;
      TextView tvPlayGamesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayGamesDescription == null) {
        break missingId;
      }

      id = R.id.vpDashboard;
      ViewPager2 vpDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboard == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast can still throw ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentFootballDashboardContainerBinding((LinearLayout) rootView, toolbarDashboard, tlDashboard, tvPlayGamesDescription, vpDashboard);
    }
    // Reached only by a break; the message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
