/*
 * Holds typed references to the manual bank transfer layout: a LinearLayout root, a text view, two
 * recycler views and a button. inflate builds the view tree from fragment_manual_bank_transfer and
 * passes it to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all four are found; otherwise it throws. The root is cast to LinearLayout, so bind expects
 * a tree whose root is one.
 */
package com.fenretia.wallet.deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_manual_bank_transfer.xml: the views the fragment uses, looked up by id.
 */
public final class FragmentManualBankTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final Button button;

  private FragmentManualBankTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBankTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so it returns the layout root rather than the parent, which
    // bind needs. Attaching is done separately. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_manual_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBankTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the code after the block can report it.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new FragmentManualBankTransferBinding((LinearLayout) rootView, textView, recyclerView,
          secondRecyclerView, button);
    }
    // getResourceName turns the int id into its "package:type/entry" name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
