/*
 * Binds list_screen, a LinearLayout screen with two RecyclerViews and three included layouts (two
 * headers and a footer), each exposed through its own binding class. inflate creates the tree and
 * calls bind. bind finds each child under the root in the order the fields are declared, wraps the
 * included ones, and throws naming the first absent ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by SkeletonHeaderBinding.bind from the primary_header child, so that layout's inner
   * views are reached through it.
   */
  @NonNull
  public final SkeletonHeaderBinding primaryHeader;

  /**
   * Built by CardLayoutBinding.bind from the secondary_header child, so this field exposes that
   * layout's views, not a header-specific type.
   */
  @NonNull
  public final CardLayoutBinding secondaryHeader;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ItemBinding footer;

  /**
   * Private so that only bind, after finding every child, can construct it; the two lists share a
   * type, so their argument order must match the field names.
   */
  private ListScreenBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonHeaderBinding primaryHeader, @NonNull CardLayoutBinding secondaryHeader,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull ItemBinding footer) {
    this.rootView = rootView;
    this.primaryHeader = primaryHeader;
    this.secondaryHeader = secondaryHeader;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below runs on parent, which must
    // then be non-null.
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = ViewResourceIds.primary_header;
      // Looked up as a plain View because it is wrapped straight away; the nested bind runs before
      // the next lookup, so an error inside it surfaces before later children are checked.
      View primaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeader == null) {
        break missingId;
      }
      SkeletonHeaderBinding binding_primaryHeader = SkeletonHeaderBinding.bind(primaryHeader);

      id = ViewResourceIds.secondary_header;
      View secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }
      CardLayoutBinding binding_secondaryHeader = CardLayoutBinding.bind(secondaryHeader);

      id = ViewResourceIds.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // If both lists are missing, the block breaks here first, so only the first list's ID
      // reaches the message.
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ItemBinding binding_footer = ItemBinding.bind(footer);

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // after every child was found.
      return new ListScreenBinding((LinearLayout) rootView, binding_primaryHeader,
          binding_secondaryHeader, firstRecyclerView, secondRecyclerView, binding_footer);
    }
    // Reached only through break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
