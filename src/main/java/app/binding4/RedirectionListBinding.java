/*
 * Binds a FrameLayout root holding two required list items, a generic one and a redirection one.
 * inflate passes the new tree to bind, which finds genericItem first and redirectionItem second,
 * and throws naming whichever is missing first. No parent-less inflate overload exists, so callers
 * pass null and false explicitly.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.legacycomponents.RedirectionListItemView;

public final class RedirectionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericListItemView genericItem;

  @NonNull
  public final RedirectionListItemView redirectionItem;

  private RedirectionListBinding(@NonNull FrameLayout rootView,
      @NonNull GenericListItemView genericItem,
      @NonNull RedirectionListItemView redirectionItem) {
    this.rootView = rootView;
    this.genericItem = genericItem;
    this.redirectionItem = redirectionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the FrameLayout itself. When attachToParent is
    // true, the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(LayoutIds.redirectionList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedirectionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both items are missing, only genericItem's id appears in the message, because it is
    // checked first.
    missingId: {
      id = ViewIds.genericItem;
      GenericListItemView genericItem = ViewBindings.findChildViewById(rootView, id);
      if (genericItem == null) {
        break missingId;
      }

      id = ViewIds.redirectionItem;
      RedirectionListItemView redirectionItem = ViewBindings.findChildViewById(rootView, id);
      if (redirectionItem == null) {
        break missingId;
      }

      // Both items were found. The outer view must be a FrameLayout for this cast.
      return new RedirectionListBinding((FrameLayout) rootView, genericItem, redirectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
