/*
 * Binds six AppCompatTextView labels inside a ConstraintLayout root. There is no inflate here, so
 * a view for this layout must be created elsewhere and passed to bind. bind searches for the
 * title, subtitle, amount, date, status and note labels in that order. It returns the binding once
 * all six exist, and otherwise throws with the resource name of the first missing id.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.ViewIds;

public final class SixTextLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  private SixTextLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountLabel, @NonNull AppCompatTextView dateLabel,
      @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView noteLabel,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatTextView subtitleLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.noteLabel = noteLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixTextLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.titleLabel;
      // Each null result breaks out at once, so the later labels are not searched and only the
      // first gap is reported.
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds.subtitleLabel;
      AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ViewIds.amountLabel;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = ViewIds.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ViewIds.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ViewIds.noteLabel;
      AppCompatTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order, so titleLabel and
      // subtitleLabel go fifth and sixth. Swapping two arguments of the same type would compile
      // but attach the wrong views to the fields.
      return new SixTextLabelsBinding((ConstraintLayout) rootView, amountLabel, dateLabel,
          statusLabel, noteLabel, titleLabel, subtitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If a root has the other five labels but lacks noteLabel, the message carries the resource
    // name of ViewIds.noteLabel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
