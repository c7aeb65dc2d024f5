/*
 * Wraps an inflated fragment_jalra_tra layout and holds typed references to its app bar, content
 * switcher, levels header, recycler view, header text view, seven skeleton item views and a nested
 * footer binding. Callers either use inflate, which hands the new root to bind, or call bind on a
 * view tree they already have. bind resolves each required id in a fixed order and builds the
 * footer's own binding from the footer view. It throws as soon as one id is not found, so an
 * instance exists only when all thirteen child references were found.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_jalra_tra.xml: the views the callers use, looked up by id.
 */
public final class FragmentJalraTraBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentSwitcherView csvFilterPredictions;

  /**
   * Not a view but the binding of the footer's subtree, built by
   * FragmentJalraTraFooterBinding.bind, so the footer's imageDescription and buttonGroup are
   * reached through it.
   */
  @NonNull
  public final FragmentJalraTraFooterBinding footer;

  @NonNull
  public final LevelsHeaderView lhvPredictionLevelHeader;

  @NonNull
  public final RecyclerView rvPredictions;

  @NonNull
  public final TextView shvPredictionsHeader;

  /**
   * The seven skeleton items are separate fields in numbered order, each looked up by its own id,
   * and none of them is optional.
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
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private FragmentJalraTraBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ContentSwitcherView csvFilterPredictions, @NonNull FragmentJalraTraFooterBinding footer, @NonNull LevelsHeaderView lhvPredictionLevelHeader, @NonNull RecyclerView rvPredictions, @NonNull TextView shvPredictionsHeader, @NonNull SkeletonBaseItemView skeletonItem1, @NonNull SkeletonBaseItemView skeletonItem2, @NonNull SkeletonBaseItemView skeletonItem3, @NonNull SkeletonBaseItemView skeletonItem4, @NonNull SkeletonBaseItemView skeletonItem5, @NonNull SkeletonBaseItemView skeletonItem6, @NonNull SkeletonBaseItemView skeletonItem7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.csvFilterPredictions = csvFilterPredictions;
    this.footer = footer;
    this.lhvPredictionLevelHeader = lhvPredictionLevelHeader;
    this.rvPredictions = rvPredictions;
    this.shvPredictionsHeader = shvPredictionsHeader;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonItem5 = skeletonItem5;
    this.skeletonItem6 = skeletonItem6;
    this.skeletonItem7 = skeletonItem7;
  }

  /**
   * Returns the same view passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentJalraTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentJalraTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root, and bind needs the root; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_jalra_tra, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation places the view in the parent while root keeps pointing
      // at the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJalraTraBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.csvFilterPredictions;
      ContentSwitcherView csvFilterPredictions = ViewBindings.findChildViewById(rootView, id);
      if (csvFilterPredictions == null) {
        break missingId;
      }

      id = R.id.footer;
      // Looked up as a plain View because the footer is a nested layout whose own binding resolves
      // its children.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Binding the footer here runs its lookups at once, so a missing child inside the footer
      // throws from FragmentJalraTraFooterBinding.bind with that child's id before
      // lhvPredictionLevelHeader and the later ids are checked.
      FragmentJalraTraFooterBinding binding_footer = FragmentJalraTraFooterBinding.bind(footer);

      id = R.id.lhvPredictionLevelHeader;
      LevelsHeaderView lhvPredictionLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (lhvPredictionLevelHeader == null) {
        break missingId;
      }

      id = R.id.rvPredictions;
      RecyclerView rvPredictions = ViewBindings.findChildViewById(rootView, id);
      if (rvPredictions == null) {
        break missingId;
      }

      id = R.id.shvPredictionsHeader;
      TextView shvPredictionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shvPredictionsHeader == null) {
        break missingId;
      }

      id = R.id.skeletonItem1;
      SkeletonBaseItemView skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem1 == null) {
        break missingId;
      }

      id = R.id.skeletonItem2;
      SkeletonBaseItemView skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem2 == null) {
        break missingId;
      }

      id = R.id.skeletonItem3;
      SkeletonBaseItemView skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem3 == null) {
        break missingId;
      }

      id = R.id.skeletonItem4;
      SkeletonBaseItemView skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem4 == null) {
        break missingId;
      }

      id = R.id.skeletonItem5;
      SkeletonBaseItemView skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem5 == null) {
        break missingId;
      }

      id = R.id.skeletonItem6;
      SkeletonBaseItemView skeletonItem6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem6 == null) {
        break missingId;
      }

      id = R.id.skeletonItem7;
      SkeletonBaseItemView skeletonItem7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentJalraTraBinding((LinearLayout) rootView, appBar, csvFilterPredictions, binding_footer, lhvPredictionLevelHeader, rvPredictions, shvPredictionsHeader, skeletonItem1, skeletonItem2, skeletonItem3, skeletonItem4, skeletonItem5, skeletonItem6, skeletonItem7);
    }
    // For example, if rvPredictions is absent, id still holds R.id.rvPredictions and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
