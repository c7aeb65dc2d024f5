/*
 * Binds the deposit-options-group layout: its root LinearLayout, an included layout wrapped in its
 * own binding, two RecyclerViews and a TwoWaySkeletonView. bind looks each view up in a fixed
 * order inside a labeled block and builds the nested binding as soon as its view is found. It
 * constructs this binding only once all four lookups succeed. Any miss breaks out of the block and
 * throws with the resource name of the id that was being checked.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_deposit_options_group.xml: the views the callers use, looked up by id.
 */
public final class FragmentDepositOptionsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedBindingBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private FragmentDepositOptionsGroupBinding(@NonNull LinearLayout rootView, @NonNull IncludedBindingBinding includedBinding, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositOptionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositOptionsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_options_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositOptionsGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedBinding;
      // Found as a plain View because it is the root of an included layout; its typed children
      // come from IncludedBindingBinding.bind on the next line.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up, so an error from inside the
      // included layout surfaces ahead of any missing later view.
      IncludedBindingBinding binding_includedBinding = IncludedBindingBinding.bind(includedBinding);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.skeletonView;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The root cast is reached only after every child was found, so a non-LinearLayout root
      // shows up as ClassCastException only for layouts that pass all lookups.
      return new FragmentDepositOptionsGroupBinding((LinearLayout) rootView, binding_includedBinding, recyclerView, secondRecyclerView, skeletonView);
    }
    // Example: with includedBinding and recyclerView present but secondRecyclerView absent, id
    // still holds the secondRecyclerView id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
