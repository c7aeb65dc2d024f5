/*
 * Gives typed access to the activity_team screen: an app bar with a toolbar and its title text, a
 * status/action list item, a tab strip and a ViewPager2. inflate creates the tree from
 * activity_team and hands its root to bind, which looks up all six views and returns them
 * together. getRoot returns the LinearLayout top so a host can show it; nothing here links the
 * tabs to the pager, so that pairing is left to the caller.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_team.xml: the views the callers use, looked up by id.
 */
public final class ActivityTeamBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout, so a differently typed root fails
   * with a ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final StatusActionListItemView salivTeamInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTeamBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull StatusActionListItemView salivTeamInfo, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.salivTeamInfo = salivTeamInfo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, and the parent is used only for
   * layout params; attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in field order and stop at the first null. With appBarLayout and toolbar
   * present but toolbarTitle absent, the third check breaks out, id still holds R.id.toolbarTitle,
   * and salivTeamInfo, tabLayout and viewPager are never looked up.
   */
  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.salivTeamInfo;
      StatusActionListItemView salivTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (salivTeamInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the result is null.
      return new ActivityTeamBinding((LinearLayout) rootView, appBarLayout, toolbar, toolbarTitle, salivTeamInfo, tabLayout, viewPager);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name so the
    // message reads as an id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
