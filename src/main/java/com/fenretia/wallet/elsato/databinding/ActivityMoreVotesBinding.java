/*
 * Inflates the more-votes layout, keeping the LinearLayout root, a RecyclerView and the binding of
 * an included toolbar layout. bind finds the toolbar view, wraps it with
 * ActivityMoreVotesToolbarBinding.bind, then finds rvVotes. A missing id ends in a
 * NullPointerException that names it.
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
 * Generated binding for activity_more_votes.xml: the views the callers use, looked up by id.
 */
public final class ActivityMoreVotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested toolbar binding; the toolbar's root view is not stored separately here.
   */
  @NonNull
  public final ActivityMoreVotesToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvVotes;

  private ActivityMoreVotesBinding(@NonNull LinearLayout rootView, @NonNull ActivityMoreVotesToolbarBinding toolbar, @NonNull RecyclerView rvVotes) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvVotes = rvVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreVotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreVotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View because it only feeds the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before rvVotes is checked, so a failure inside the toolbar bind comes out before any
      // rvVotes error.
      ActivityMoreVotesToolbarBinding binding_toolbar = ActivityMoreVotesToolbarBinding.bind(toolbar);

      id = R.id.rvVotes;
      RecyclerView rvVotes = ViewBindings.findChildViewById(rootView, id);
      if (rvVotes == null) {
        break missingId;
      }

      // Receives the nested binding in place of the raw toolbar view.
      return new ActivityMoreVotesBinding((LinearLayout) rootView, binding_toolbar, rvVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
