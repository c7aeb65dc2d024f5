/*
 * Binds fragment_plaid_adding_account to its image-with-description view and its progress bar.
 * inflate creates the tree without attaching, adds it to the parent if asked, and passes the root
 * to bind. bind looks up the image first, then the bar. It throws a NullPointerException naming
 * the first id it cannot find, so a binding exists only when both views do.
 */
package com.fenretia.wallet.plaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_plaid_adding_account.xml: the views the callers use, looked up by id.
 */
public final class FragmentPlaidAddingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPlaidAddingAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaidAddingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaidAddingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root instead of the parent; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_plaid_adding_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaidAddingAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to the view that was missing.
    missingId: {
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentPlaidAddingAccountBinding((LinearLayout) rootView, imageWithDescription, progressBar);
    }
    // getResourceName turns the numeric id into a readable name; if only the progress bar is
    // absent, the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
