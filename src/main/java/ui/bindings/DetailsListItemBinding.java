/*
 * View binding for the details_list_item layout. It holds the layout's LinearLayout root and the
 * one DetailsListItemView inside it. inflate creates the layout detached, adds it to the parent
 * when asked, and hands the root to bind. bind looks the child up by id and throws at once when
 * the layout lacks it.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for details_list_item.xml: the views the callers use, looked up by id.
 */
public final class DetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailsListItemView detailsListItemView;

  private DetailsListItemBinding(@NonNull LinearLayout rootView, @NonNull DetailsListItemView detailsListItemView) {
    this.rootView = rootView;
    this.detailsListItemView = detailsListItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the root's layout parameters are built against it.
    // Attaching is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the not-found case jump to one shared throw. That throw carries the
    // id's full resource name, so the binding is never returned with a null field.
    missingId: {
      id = R.id.detailsListItemView;
      DetailsListItemView detailsListItemView = ViewBindings.findChildViewById(rootView, id);
      if (detailsListItemView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DetailsListItemBinding((LinearLayout) rootView, detailsListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
