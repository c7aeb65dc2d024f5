/*
 * Inflates the status_item layout and holds its LinearLayout root together with the Toolbar whose
 * id is listItem. Both inflate overloads end in bind, which finds that child by id and fails if it
 * is absent.
 */
package W5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for status_item.xml: the views the callers use, looked up by id.
 */
public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar listItem;

  private StatusItemBinding(@NonNull LinearLayout rootView, @NonNull Toolbar listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added to the parent afterwards, so root stays the
    // layout's own top view, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    int id;
    // If listItem is missing from the tree, the code breaks out of this block to the error path,
    // where id still names the view that was looked for.
    missingId: {
      id = R.id.listItem;
      Toolbar listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      return new StatusItemBinding((LinearLayout) rootView, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
