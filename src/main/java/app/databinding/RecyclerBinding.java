/*
 * Binds the recycler layout to a RecyclerView field and a toolbar binding under a ConstraintLayout
 * root. inflate builds the tree and delegates to bind, which resolves both views or throws naming
 * the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.Ids;
import resources.LayoutIds;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private RecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is returned detached.
   */
  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the root itself is returned. Attaching is done by hand
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is looked up by secondary_toolbar rather than toolbar, so a layout that only
      // has a toolbar id fails this check.
      id = Ids.secondary_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new RecyclerBinding((ConstraintLayout) rootView, recyclerView, binding_toolbar);
    }
    // id still holds whichever lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
