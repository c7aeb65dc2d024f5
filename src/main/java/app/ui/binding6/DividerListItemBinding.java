/*
 * Gives typed access to a linear-layout list row holding a divider and a generic list item.
 * inflate creates the row without attaching it, adds it to the parent only when asked, and calls
 * bind. bind resolves both children by id and throws if either is absent, so a returned binding
 * holds non-null views.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of divider_list_item.
 */
public final class DividerListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final GenericListItemView genericListItem;

  private DividerListItemBinding(
      @NonNull LinearLayout root,
      @NonNull DividerView divider,
      @NonNull GenericListItemView genericListItem) {
    this.root = root;
    this.divider = divider;
    this.genericListItem = genericListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The divider field is read from the view whose id is topDivider, so the field name and the
      // layout id differ.
      id = R.id.topDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.genericListItem;
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      return new DividerListItemBinding((LinearLayout) rootView, divider, genericListItem);
    }
    // This point is reached only when a lookup failed; id then holds the last id tried, which is
    // the missing one, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DividerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
