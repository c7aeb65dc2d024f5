/*
 * Wraps the fragment_league_overview layout, which holds two recycler views plus three nested
 * layouts whose children are reached through their own bindings. bind resolves footer, rvSections,
 * rvStatistics, secondaryHeader and primaryHeader in that order, building each nested binding as
 * soon as its container view is found. It stops with a NullPointerException on the first id that
 * is not found. Because the nested bind calls run inside this sequence, a missing child in a
 * nested layout throws from that nested binding before later ids here are checked.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_league_overview.xml: the views the callers use, looked up by id.
 */
public final class FragmentLeagueOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentLeagueOverviewFooterBinding footer;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final RecyclerView rvStatistics;

  /**
   * Binding of the secondary header subtree, created from the view with id secondaryHeader.
   */
  @NonNull
  public final SecondaryHeaderBinding secondaryHeader;

  /**
   * Typed as SkeletonLayoutBinding even though the field is primaryHeader, because the view with
   * this id is bound with the skeleton layout's binding.
   */
  @NonNull
  public final SkeletonLayoutBinding primaryHeader;

  private FragmentLeagueOverviewBinding(@NonNull LinearLayout rootView, @NonNull FragmentLeagueOverviewFooterBinding footer, @NonNull RecyclerView rvSections, @NonNull RecyclerView rvStatistics, @NonNull SecondaryHeaderBinding secondaryHeader, @NonNull SkeletonLayoutBinding primaryHeader) {
    this.rootView = rootView;
    this.footer = footer;
    this.rvSections = rvSections;
    this.rvStatistics = rvStatistics;
    this.secondaryHeader = secondaryHeader;
    this.primaryHeader = primaryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's root; attachment, if requested, follows as a
    // separate addView.
    View root = inflater.inflate(R.layout.fragment_league_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueOverviewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id, the last id tried, to the error path.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound here, so its own required children are checked before rvSections is
      // looked up.
      FragmentLeagueOverviewFooterBinding binding_footer = FragmentLeagueOverviewFooterBinding.bind(footer);

      id = R.id.rvSections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.rvStatistics;
      RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.secondaryHeader;
      View secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }
      SecondaryHeaderBinding binding_secondaryHeader = SecondaryHeaderBinding.bind(secondaryHeader);

      id = R.id.primaryHeader;

      View primaryHeader = ViewBindings.findChildViewById(rootView, id);

      if (primaryHeader == null) {

        break missingId;

      }

      // SkeletonLayoutBinding.bind handles whatever that layout requires, so a failure inside it
      // does not report primaryHeader through this method's error path.
      SkeletonLayoutBinding binding_primaryHeader = SkeletonLayoutBinding.bind(primaryHeader);


      return new FragmentLeagueOverviewBinding((LinearLayout) rootView, binding_footer, rvSections, rvStatistics, binding_secondaryHeader, binding_primaryHeader);
    }
    // Only reached through a break; for example, with no rvStatistics view the message names
    // rvStatistics' resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
