/*
 * Binds a layout made of a toolbar and a list to typed fields, offering inflate overloads that
 * create the tree and a bind method that wraps an existing one. bind finds the recycler view
 * first, then the included toolbar, which it wraps in its own binding. Finally it exposes the root
 * both as rootView and as contentLayout.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public final class RecyclerToolbarBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding toolbar;

  private RecyclerToolbarBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recyclerToolbarLayout, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = ViewIds.recyclerToolbarList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerToolbarToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind can fail on a view missing inside the toolbar layout, reporting
      // that inner ID instead of one from this layout.
      com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding binding_toolbar = com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding.bind(toolbar);

      // Neither cast at the end can break out: a root that is not a LinearLayout throws
      // ClassCastException, even after both children were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new RecyclerToolbarBinding2((LinearLayout) rootView, contentLayout, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
