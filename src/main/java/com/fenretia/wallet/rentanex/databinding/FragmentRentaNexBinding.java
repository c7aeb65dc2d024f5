/*
 * Gives typed access to the fragment_renta_nex layout: a LinearLayout root, a
 * TitledProgressBarView, a RecyclerView and a SectionHeaderView. bind resolves the three views in
 * that order and returns a binding only when all are present; otherwise it reports the first id it
 * failed to find.
 */
package com.fenretia.wallet.rentanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_renta_nex.xml: the views the callers use, looked up by id.
 */
public final class FragmentRentaNexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledProgressBarView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private FragmentRentaNexBinding(@NonNull LinearLayout rootView, @NonNull TitledProgressBarView progressBar, @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentaNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renta_nex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentaNexBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, which lets the code after the labelled block name the
    // missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Each lookup's result is assigned to its view type, so a view of the wrong class under this
      // id throws ClassCastException.
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; leaving the block any other way skips straight to the
      // exception.
      return new FragmentRentaNexBinding((LinearLayout) rootView, progressBar, recyclerView, sectionHeader);
    }
    // Example: with progressBar found but no recyclerView, the break leaves id at
    // R.id.recyclerView, and sectionHeader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
