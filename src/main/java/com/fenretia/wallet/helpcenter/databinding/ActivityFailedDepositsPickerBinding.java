/*
 * Gives typed access to the root LinearLayout of activity_failed_deposits_picker and four views in
 * it: two RecyclerViews, an action button and a back button. bind looks each one up once, and
 * inflate inflates the layout and then calls bind. A binding therefore exists only when all four
 * views were found.
 */
package com.fenretia.wallet.helpcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_failed_deposits_picker.xml: the views the callers use, looked up by id.
 */
public final class ActivityFailedDepositsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  /**
   * Button is the app's corecomponents Button, not android.widget.Button; if the view with id
   * actionButton has another class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton backButton;

  private ActivityFailedDepositsPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView transactionsRecyclerView, @NonNull Button actionButton, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.transactionsRecyclerView = transactionsRecyclerView;
    this.actionButton = actionButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedDepositsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedDepositsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root with addView when asked, so a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_failed_deposits_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedDepositsPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss: without transactionsRecyclerView,
    // recyclerView is found, the block breaks with id = R.id.transactionsRecyclerView, and
    // actionButton and backButton are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transactionsRecyclerView;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityFailedDepositsPickerBinding((LinearLayout) rootView, recyclerView, transactionsRecyclerView, actionButton, backButton);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
