/*
 * Binds the links-list layout, whose children include a nested layout that gets its own
 * DetailsScreenBinding rather than a raw view. inflate creates the tree and defers to bind, which
 * looks up five children in order. A missing one ends the lookup and raises a NullPointerException
 * naming its resource. The returned object keeps the root ConstraintLayout and the resolved views
 * in final fields.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class LinksListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Holds the binding of the included layout, so its children are reached through this object's
   * fields instead of by another id search.
   */
  @NonNull
  public final DetailsScreenBinding includedLayout;

  @NonNull
  public final LinksLabelView linksLabelView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private LinksListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull DetailsScreenBinding includedLayout, @NonNull LinksLabelView linksLabelView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.linksLabelView = linksLabelView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.linksList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.linksListButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.includedLayout;
      // The included layout is found as a plain View under ViewIds.includedLayout, and
      // DetailsScreenBinding.bind then resolves that layout's own children.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      DetailsScreenBinding includedLayout;
      // Unlike the other lookups, this null test is inverted. A found view is bound, and absence
      // breaks out with id still equal to ViewIds.includedLayout.
      if (includedView != null) {
        includedLayout = DetailsScreenBinding.bind(includedView);
      } else {
        break missingId;
      }

      id = ViewIds.linksLabelView;
      LinksLabelView linksLabelView = ViewBindings.findChildViewById(rootView, id);
      if (linksLabelView == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The list uses ViewIds.linksRecyclerView, not the ViewIds.recyclerView that RecyclerBinding
      // looks up.
      id = ViewIds.linksRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new LinksListBinding((ConstraintLayout) rootView, button, includedLayout,
          linksLabelView, nestedScrollView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
