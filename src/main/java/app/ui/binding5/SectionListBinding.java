/*
 * Binds a list section layout with a ConstraintLayout root containing a RecyclerView, a
 * SectionHeaderView and a TitledProgressBarView. inflate inflates detached, optionally adds the
 * root to parent, then calls bind. bind resolves the three children in order and either constructs
 * the binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;

import res.LayoutIds;
import res.ViewIds;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TitledProgressBarView progressBar;

  private SectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull TitledProgressBarView progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs. Attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.sectionList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both sectionHeader and progressBar are
      // absent, only sectionHeader is named, because the break happens at the first null.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new SectionListBinding((ConstraintLayout) rootView, recyclerView, sectionHeader,
          progressBar);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
