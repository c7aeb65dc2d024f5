/*
 * Binds a layout with a ConstraintLayout root holding a divider view and a LinearLayout content
 * area. `inflate` builds the tree and hands it to `bind`. `bind` fetches the divider first and the
 * content layout second; the first miss ends the search and its ID becomes the error text.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final LinearLayout contentLayout;

  private DividerBinding(@NonNull ConstraintLayout root, @NonNull DividerView divider,
      @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.divider = divider;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while still letting it take layout params from the
    // parent. `attachToParent` with a null parent cannot work, since `addView` is then called on
    // it.
    View root = inflater.inflate(LayoutIds.contentDivider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message. When both children are missing, only the divider's ID is
    // reported, because the search stops there.
    missingId: {
      id = ViewResourceIds.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups succeed, so a wrong root type shows
      // up as ClassCastException, not a missing-ID error.
      return new DividerBinding((ConstraintLayout) rootView, divider, contentLayout);
    }
    // `id` holds whichever of the two IDs was being tried at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
