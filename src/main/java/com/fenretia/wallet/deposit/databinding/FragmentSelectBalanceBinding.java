/*
 * Gives typed access to the balance selection layout, whose only looked-up child is the
 * balanceList recycler view under a LinearLayout root. inflate creates the tree from
 * fragment_select_balance and passes it to bind. bind returns a binding only if balanceList exists
 * and otherwise throws a NullPointerException naming the id.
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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_select_balance.xml: the views the callers use, looked up by id.
 */
public final class FragmentSelectBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView balanceList;

  private FragmentSelectBalanceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView balanceList) {
    this.rootView = rootView;
    this.balanceList = balanceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself, not the parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A missing balanceList leaves this block with id set to its id, which the code below turns
    // into a resource name for the error.
    missingId: {
      id = R.id.balanceList;
      RecyclerView balanceList = ViewBindings.findChildViewById(rootView, id);
      if (balanceList == null) {
        break missingId;
      }

      return new FragmentSelectBalanceBinding((LinearLayout) rootView, balanceList);
    }
    // The exception is thrown only here, after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
