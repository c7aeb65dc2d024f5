/*
 * Wraps the fragment_team_matches layout, which holds a RecyclerView plus two nested layouts, a
 * footer and a skeleton layout, each exposed as its own binding. bind looks up footer,
 * rvTeamMatches and skeletonLayout in that order and builds each nested binding right after
 * finding its container. It throws a NullPointerException naming the first id not found. An
 * instance therefore exists only when the root is a LinearLayout, all three parts were found and
 * the footer's two inner views were bound.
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
 * Generated binding for fragment_team_matches.xml: the views the callers use, looked up by id.
 */
public final class FragmentTeamMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the footer subtree rather than a View; its children are reached as
   * footer.imageDescription and footer.buttonGroup.
   */
  @NonNull
  public final FragmentTeamMatchesFooterBinding footer;

  @NonNull
  public final RecyclerView rvTeamMatches;

  /**
   * Binding of the view found under skeletonLayout, created by SkeletonLayoutBinding.bind.
   */
  @NonNull
  public final SkeletonLayoutBinding skeletonLayout;

  private FragmentTeamMatchesBinding(@NonNull LinearLayout rootView, @NonNull FragmentTeamMatchesFooterBinding footer, @NonNull RecyclerView rvTeamMatches, @NonNull SkeletonLayoutBinding skeletonLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.rvTeamMatches = rvTeamMatches;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's root; parent, when given, only provides
    // layout params at this step.
    View root = inflater.inflate(R.layout.fragment_team_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup failure breaks out here with id set to the missing view.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Built before rvTeamMatches is looked up, so a failure inside the footer layout is reported
      // with the footer child's id.
      FragmentTeamMatchesFooterBinding binding_footer = FragmentTeamMatchesFooterBinding.bind(footer);

      id = R.id.rvTeamMatches;
      RecyclerView rvTeamMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamMatches == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      SkeletonLayoutBinding binding_skeletonLayout = SkeletonLayoutBinding.bind(skeletonLayout);

      // The cast requires a LinearLayout root.
      return new FragmentTeamMatchesBinding((LinearLayout) rootView, binding_footer, rvTeamMatches, binding_skeletonLayout);
    }
    // For example, if skeletonLayout is absent, id is R.id.skeletonLayout and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
