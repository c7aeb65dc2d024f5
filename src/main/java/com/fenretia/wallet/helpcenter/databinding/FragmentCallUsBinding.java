/*
 * Holds fragment_call_us's root LinearLayout and five child views of it. bind finds them in field
 * order and stops at the first absent one. Both inflate overloads route through bind, so every
 * public field is set and non-null once a binding exists.
 */
package com.fenretia.wallet.helpcenter.databinding;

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
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_call_us.xml: the views the callers use, looked up by id.
 */
public final class FragmentCallUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisclaimerView disclaimer;

  /**
   * MessageView and TwoWaySkeletonView come from the app's components package; bind's typed
   * assignment throws ClassCastException if the view with that id has another class.
   */
  @NonNull
  public final MessageView message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final TextView titleText;

  private FragmentCallUsBinding(@NonNull LinearLayout rootView, @NonNull DisclaimerView disclaimer, @NonNull MessageView message, @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeleton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.message = message;
    this.recyclerView = recyclerView;
    this.skeleton = skeleton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that inflate produced, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_us, parent, false);
    // The view is attached here, not by inflate, so attachToParent true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the throw below with id naming that
    // view: a layout without skeleton reports skeleton, even though disclaimer, message and
    // recyclerView were found.
    missingId: {
      id = R.id.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentCallUsBinding((LinearLayout) rootView, disclaimer, message, recyclerView, skeleton, titleText);
    }
    // The message ends in the resource name of the missing id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
