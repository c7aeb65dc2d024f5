/*
 * Binds the info_row layout: a ConstraintLayout root with an icon image and title and subtitle
 * texts. bind searches the ids in the order info_icon, info_title_text, info_subtitle_text and
 * stops at the first one not found. The thrown message therefore names that one even when later
 * views are missing too. inflate is a wrapper that inflates and then binds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class InfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private InfoRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as this layout's root, which
    // bind needs for its cast; with true the inflater would return parent instead.
    View root = inflater.inflate(app.fxrate.LayoutIds2.info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.info_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.info_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.info_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All three views are known non-null at this point; the only remaining failure is the cast
      // of a root that is not a ConstraintLayout.
      return new InfoRowBinding((ConstraintLayout) rootView, icon, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
