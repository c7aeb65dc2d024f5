/*
 * Holds the list item view and button of the generic list item layout, whose root is a
 * LinearLayout. Callers use inflate to create and bind the tree in one step, or bind on an
 * existing tree. Both children must be present. A missing child ends the lookup with a
 * NullPointerException that names the missing resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for generic_list_item.xml: the views the callers use, looked up by id.
 */
public final class GenericListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView item;

  @NonNull
  public final Button button;

  /**
   * Private: the only caller is bind, once both children are known to be present.
   */
  private GenericListItemBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView item, @NonNull Button button) {
    this.rootView = rootView;
    this.item = item;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so the root passed to
    // bind is always the layout root.
    View root = inflater.inflate(R.layout.generic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      // Looked up first, so when both views are missing the error names item.
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new GenericListItemBinding((LinearLayout) rootView, item, button);
    }
    // The id left from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
