/*
 * Wraps the fragment_team_players layout, which holds a RecyclerView, a nested
 * image-and-description layout and a nested skeleton layout, the nested ones exposed through their
 * own bindings. bind finds imageDescriptionLayout, rvTeamPlayers and skeletonLayout in that order,
 * building each nested binding as soon as its container view is found. The first id not found
 * stops the sequence with a NullPointerException naming it, so a built instance has all three
 * parts.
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
 * Generated binding for fragment_team_players.xml: the views the callers use, looked up by id.
 */
public final class FragmentTeamPlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the nested layout found under imageDescriptionLayout, giving access to its
   * imageDescription and buttonGroup.
   */
  @NonNull
  public final FragmentTeamPlayersImageDescriptionLayoutBinding imageDescriptionLayout;

  @NonNull
  public final RecyclerView rvTeamPlayers;

  /**
   * Binding created by SkeletonLayoutBinding.bind from the view with id skeletonLayout.
   */
  @NonNull
  public final SkeletonLayoutBinding skeletonLayout;

  private FragmentTeamPlayersBinding(@NonNull LinearLayout rootView, @NonNull FragmentTeamPlayersImageDescriptionLayoutBinding imageDescriptionLayout, @NonNull RecyclerView rvTeamPlayers, @NonNull SkeletonLayoutBinding skeletonLayout) {
    this.rootView = rootView;
    this.imageDescriptionLayout = imageDescriptionLayout;
    this.rvTeamPlayers = rvTeamPlayers;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as this layout's root, so bind receives it rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_team_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPlayersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it.
    missingId: {
      id = R.id.imageDescriptionLayout;
      View imageDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDescriptionLayout == null) {
        break missingId;
      }
      // Binding the nested layout here checks its two required children before rvTeamPlayers is
      // searched; if one is absent, the exception names that inner id.
      FragmentTeamPlayersImageDescriptionLayoutBinding binding_imageDescriptionLayout = FragmentTeamPlayersImageDescriptionLayoutBinding.bind(imageDescriptionLayout);

      id = R.id.rvTeamPlayers;
      RecyclerView rvTeamPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamPlayers == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      SkeletonLayoutBinding binding_skeletonLayout = SkeletonLayoutBinding.bind(skeletonLayout);

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new FragmentTeamPlayersBinding((LinearLayout) rootView, binding_imageDescriptionLayout, rvTeamPlayers, binding_skeletonLayout);
    }
    // For example, a missing rvTeamPlayers leaves id at R.id.rvTeamPlayers, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
