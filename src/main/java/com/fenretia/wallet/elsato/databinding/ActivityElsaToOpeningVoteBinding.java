/*
 * Inflates the opening-vote layout and keeps typed references to its LinearLayout root and ten
 * views in it, among them a Toolbar, two ImageViews and two Buttons of the imported
 * core-components class. inflate always creates the tree detached and hands it to bind. bind
 * resolves each id in declaration order and builds the binding only after all ten resolve. A
 * missing id ends bind with a NullPointerException naming that id.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_elsa_to_opening_vote.xml: the views the callers use, looked up by id.
 */
public final class ActivityElsaToOpeningVoteBinding implements ViewBinding {
  /**
   * Not public; callers reach the root through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView opBackground;

  @NonNull
  public final TextView opContent;

  @NonNull
  public final TextView titleText;

  /**
   * Button is the imported core-components class, not android.widget.Button, so the view under
   * this id must be of that class.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button openingVoteButton;

  private ActivityElsaToOpeningVoteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView backgroundImage, @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView descriptionText, @NonNull ImageView opBackground, @NonNull TextView opContent, @NonNull TextView titleText, @NonNull Button actionButton, @NonNull Button openingVoteButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.description = description;
    this.descriptionText = descriptionText;
    this.opBackground = opBackground;
    this.opContent = opContent;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.openingVoteButton = openingVoteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElsaToOpeningVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElsaToOpeningVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, even when the caller asks for it, so the return
    // value is the layout root that bind expects; the parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_elsa_to_opening_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElsaToOpeningVoteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the sole route to the error path; completing it
    // returns the binding.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of taking the missing-id branch.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.opBackground;
      ImageView opBackground = ViewBindings.findChildViewById(rootView, id);
      if (opBackground == null) {
        break missingId;
      }

      id = R.id.opContent;
      TextView opContent = ViewBindings.findChildViewById(rootView, id);
      if (opContent == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.openingVoteButton;
      Button openingVoteButton = ViewBindings.findChildViewById(rootView, id);
      if (openingVoteButton == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups was null; the root cast is the last check that
      // can fail.
      return new ActivityElsaToOpeningVoteBinding((LinearLayout) rootView, toolbar, backgroundImage, container, description, descriptionText, opBackground, opContent, titleText, actionButton, openingVoteButton);
    }
    // id still holds the failing lookup's id, for example R.id.opContent if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
