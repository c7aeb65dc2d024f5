/*
 * Gives typed access to the list screen: a recycler view and a button under a LinearLayout root.
 * inflate creates the tree from fragment_torvi_dex_list and passes it to bind. bind looks up
 * recyclerView and then button, and builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_torvi_dex_list.xml: the views the callers use, looked up by id.
 */
public final class FragmentTorviDexListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private FragmentTorviDexListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorviDexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorviDexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. The root is attached afterwards by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_torvi_dex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorviDexListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id then still holds the missing view's id, used
    // for the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up only after recyclerView was found, so when both are missing the error names
      // recyclerView.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentTorviDexListBinding((LinearLayout) rootView, recyclerView, button);
    }
    // Only reached after a break. The id is shown by resource name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
