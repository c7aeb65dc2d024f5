/*
 * Binds the links_label_scroll layout: a ConstraintLayout root with a links label, a scroll view
 * and a title. inflate builds the tree and passes it to bind. bind starts with the root cast, so a
 * root of the wrong class fails before any child lookup, and then throws on the first missing id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class LinksLabelScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  private LinksLabelScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinksLabelView linksLabel,
      @NonNull ScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksLabelScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent only supplies layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.links_label_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksLabelScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes first, a root of the wrong class gives a ClassCastException even if
      // children are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Order matters for the report: with links_label present but scroll_view absent, id stays on
      // scroll_view when the block breaks.
      id = AppResources.ViewIds.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.links_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LinksLabelScrollBinding((ConstraintLayout) rootView, contentLayout, linksLabel,
          scrollView, titleText);
    }
    // The stored id becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
