/*
 * Binds a layout with a ConstraintLayout root holding a LinearLayout content area and a match
 * voting view. `inflate` produces the tree and delegates to `bind`. `bind` looks up the content
 * layout, then the voting view, and throws naming the first ID not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class MatchVotingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MatchVotingView matchVoting;

  private MatchVotingBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout contentLayout,
      @NonNull MatchVotingView matchVoting) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.matchVoting = matchVoting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // `addView` then attaches only on request and fails on a null parent.
    View root = inflater.inflate(LayoutIds.matchVoting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchVotingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is searched first. If it is missing, `id` stays
      // `ViewResourceIds.contentLayout` and the voting view is never looked up, so a message
      // naming the content layout says nothing about whether the voting view exists.
      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.matchVoting;
      // Reached only after the content layout was found. A miss here leaves `id` as
      // `ViewResourceIds.matchVoting`.
      MatchVotingView matchVoting = ViewBindings.findChildViewById(rootView, id);
      if (matchVoting == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new MatchVotingBinding((ConstraintLayout) rootView, contentLayout, matchVoting);
    }
    // The resource name of the failed ID becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
