/*
 * Binds levels_screen: an app bar with collapsing toolbar, a content switcher, a header, scrolling
 * content with a recycler view, a section header, a footer wrapped in ItemBinding, and a skeleton
 * with seven placeholder items. inflate creates the tree and calls bind. bind looks up seventeen
 * children in a fixed order, stops at the first missing one and throws with its resource name.
 * Only when every lookup succeeds is the private constructor called, so each public field of a
 * returned binding is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;
import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;

public final class LevelsScreenBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as CoordinatorLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SkeletonView skeleton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ContentSwitcherView contentSwitcher;

  @NonNull
  public final LevelsHeaderView levelsHeader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * Holds a binding, not a view: the footer child is passed to ItemBinding.bind, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ItemBinding footer;

  /**
   * The seven placeholders are separate fields rather than an array; each has its own ID and its
   * own lookup in bind, and all must be present.
   */
  @NonNull
  public final SkeletonBaseItemView skeletonItem1;

  @NonNull
  public final SkeletonBaseItemView skeletonItem2;

  @NonNull
  public final SkeletonBaseItemView skeletonItem3;

  @NonNull
  public final SkeletonBaseItemView skeletonItem4;

  @NonNull
  public final SkeletonBaseItemView skeletonItem5;

  @NonNull
  public final SkeletonBaseItemView skeletonItem6;

  @NonNull
  public final SkeletonBaseItemView skeletonItem7;

  /**
   * Private so that every instance comes from bind. Parameters follow the same order as the
   * lookups and fields, and the call at the end of bind must match them by position: the seven
   * skeleton items share a type, so a swap would still compile.
   */
  private LevelsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SkeletonView skeleton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ContentSwitcherView contentSwitcher, @NonNull LevelsHeaderView levelsHeader,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull ItemBinding footer, @NonNull SkeletonBaseItemView skeletonItem1,
      @NonNull SkeletonBaseItemView skeletonItem2, @NonNull SkeletonBaseItemView skeletonItem3,
      @NonNull SkeletonBaseItemView skeletonItem4, @NonNull SkeletonBaseItemView skeletonItem5,
      @NonNull SkeletonBaseItemView skeletonItem6, @NonNull SkeletonBaseItemView skeletonItem7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.skeleton = skeleton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentSwitcher = contentSwitcher;
    this.levelsHeader = levelsHeader;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.footer = footer;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonItem5 = skeletonItem5;
    this.skeletonItem6 = skeletonItem6;
    this.skeletonItem7 = skeletonItem7;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; parent, if given, only supplies layout params.
    // addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.levels_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelsScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so a break always leaves id naming the
      // missing view; swapping those two statements would report the previous ID.
      id = ViewResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The skeleton and its seven items are each found by a separate search from rootView, so the
      // items only have to lie somewhere under the root, not inside skeleton.
      id = ViewResourceIds.skeleton;
      SkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ViewResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewResourceIds.contentSwitcher;
      ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = ViewResourceIds.levels_header;
      LevelsHeaderView levelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (levelsHeader == null) {
        break missingId;
      }

      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewResourceIds.footer;
      // Looked up as a plain View and then handed to ItemBinding.bind; an exception inside that
      // nested bind propagates as is, not through the break path.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemBinding binding_footer = ItemBinding.bind(footer);

      // The items are checked in number order, so when several are absent the lowest-numbered one
      // is reported; for example, with items 3 and 5 missing, the message names the resource
      // behind ViewResourceIds.skeletonItem3.
      id = ViewResourceIds.skeletonItem1;
      SkeletonBaseItemView skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem1 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem2;
      SkeletonBaseItemView skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem2 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem3;
      SkeletonBaseItemView skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem3 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem4;
      SkeletonBaseItemView skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem4 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem5;
      SkeletonBaseItemView skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem5 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem6;
      SkeletonBaseItemView skeletonItem6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem6 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonItem7;
      SkeletonBaseItemView skeletonItem7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem7 == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root type shows up as
      // ClassCastException only once every child has been found.
      return new LevelsScreenBinding((CoordinatorLayout) rootView, appBar, skeleton,
          collapsingToolbar, contentSwitcher, levelsHeader, contentLayout, scrollView,
          recyclerView, sectionHeader, binding_footer, skeletonItem1, skeletonItem2,
          skeletonItem3, skeletonItem4, skeletonItem5, skeletonItem6, skeletonItem7);
    }
    // Only the break statements reach this point, because the normal path returns inside the
    // labelled block; getResourceName turns the int into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
