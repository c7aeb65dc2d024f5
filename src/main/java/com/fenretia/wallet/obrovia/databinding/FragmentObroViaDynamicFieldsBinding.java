/*
 * Inflates the fragment_obro_via_dynamic_fields layout and wraps it in a binding whose root is
 * cast straight to RecyclerView. Both inflate overloads end in bind, which looks up no children.
 * The one-argument overload passes a null parent and never attaches.
 */
package com.fenretia.wallet.obrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_obro_via_dynamic_fields.xml: the layout's root is the
 * RecyclerView itself, so rootView and recyclerView are the same object.
 */
public final class FragmentObroViaDynamicFieldsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentObroViaDynamicFieldsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObroViaDynamicFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObroViaDynamicFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and is attached by hand below. With a null parent the
    // inflater has no parent to build layout params from.
    View root = inflater.inflate(R.layout.fragment_obro_via_dynamic_fields, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObroViaDynamicFieldsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // This cast throws ClassCastException if the given view is not a RecyclerView. No id lookup is
    // needed because the root itself is the list.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentObroViaDynamicFieldsBinding(recyclerView, recyclerView);
  }
}
