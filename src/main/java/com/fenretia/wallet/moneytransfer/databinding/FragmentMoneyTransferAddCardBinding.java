/*
 * Wraps the add-card layout in a view binding that keeps only its root, cast to LinearLayout, with
 * no child views looked up. The inflate overloads build the tree and pass it to bind. bind builds
 * a new binding on each call and stores nothing on the view.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_money_transfer_add_card.xml: the layout root.
 */
public final class FragmentMoneyTransferAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMoneyTransferAddCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyTransferAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyTransferAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_money_transfer_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyTransferAddCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws a ClassCastException here, because the cast is not checked
    // beforehand.
    return new FragmentMoneyTransferAddCardBinding((LinearLayout) rootView);
  }
}
