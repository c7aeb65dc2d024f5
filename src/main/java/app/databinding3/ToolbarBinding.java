/*
 * Provides typed fields for the toolbar layout: back, close and menu buttons, title, subtitle and
 * status texts, and a separator. inflate builds the layout and calls bind. bind looks up the seven
 * children in order and exits at the first absent one with its id. Otherwise it constructs the
 * binding with the root in two roles.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Refers to the same ConstraintLayout as root; bind passes one object for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order differs from the field order, with separator second and contentLayout
   * last, so callers must match this signature rather than the field list.
   */
  private ToolbarBinding(@NonNull final ConstraintLayout root, @NonNull final View separator,
      @NonNull final ImageButton backButton, @NonNull final ImageButton closeButton,
      @NonNull final ImageButton menuButton, @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView statusText,
      @NonNull final ConstraintLayout contentLayout) {
    this.root = root;
    this.separator = separator;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToParent false so the parent only provides layout params; addView
    // attaches the view when requested and needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull final View rootView) {
    // id tracks the view currently being looked up; any break leaves it pointing at the missing
    // view for the exception below.
    int id;
    missingId: {
      id = ViewIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.menuButton;
      final ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      final AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The content layout is the root view itself
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // contentLayout is passed twice, as root and as the contentLayout field; the cast above
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new ToolbarBinding(contentLayout, separator, backButton, closeButton,
          menuButton, titleText, subtitleText, statusText, contentLayout);
    }
    // For example, a toolbar without a menu button breaks after the close button lookup with id
    // set to ViewIds.menuButton, and the message names that resource.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
