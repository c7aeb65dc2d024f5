/*
 * Wraps the image viewer screen's toolbar, close button, title, viewer, counter and overlay in one
 * binding object. inflate creates the layout and passes its root to bind. bind looks up each child
 * in a fixed order and stops at the first absent one, reporting its id in a NullPointerException.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.internal.presentation.view.imageviewer.ImageViewerLayout;

public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageViewerLayout imageViewer;

  /**
   * Holds the same object as root, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final FrameLayout overlay;

  private ImageViewerBinding(@NonNull final ConstraintLayout root,
      @NonNull final LinearLayoutCompat toolbar, @NonNull final AppCompatImageButton closeButton,
      @NonNull final AppCompatTextView titleText, @NonNull final ImageViewerLayout imageViewer,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final AppCompatTextView counterText, @NonNull final FrameLayout overlay) {
    this.root = root;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.imageViewer = imageViewer;
    this.contentLayout = contentLayout;
    this.counterText = counterText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching lets the view get the parent's layout params;
    // the optional addView then attaches it and needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.imageViewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull final View rootView) {
    // Before each lookup, id is set to that view's id, so on a break it identifies the failing
    // view.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      final LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.iconButton;
      // The close button is looked up under ViewIds.iconButton, the same id ChatBinding uses for
      // its send button.
      final AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.imageTitle;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imageViewer;
      final ImageViewerLayout imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      // contentLayout needs no lookup and cannot be missing because it is the root itself; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.counterText;
      final AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      final FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ImageViewerBinding((ConstraintLayout) rootView, toolbar, closeButton, titleText,
          imageViewer, contentLayout, counterText, overlay);
    }
    // Example: if titleText is absent, the block exits after the close button lookup with id set
    // to ViewIds.imageTitle, and the message names that resource.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
