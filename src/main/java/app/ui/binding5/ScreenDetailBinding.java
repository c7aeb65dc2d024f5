/*
 * Binds a detail screen layout: a ConstraintLayout root holding an app bar, toolbar, scroll view,
 * four text views, a tag, two images, a list item and a button, each exposed as a public field.
 * inflate inflates detached, optionally attaches to parent, and passes the root to bind. bind
 * looks up twelve child views in a fixed order and returns the binding only when every one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenretia.wallet.components.listitem.ListItemAutoHeightView;
import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.button.Button;

import res.LayoutIds;
import res.ViewIds;

public final class ScreenDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button button;

  @NonNull
  public final ListItemAutoHeightView listItem;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ScreenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull com.fenretia.wallet.corecomponents.button.Button button,
      @NonNull ListItemAutoHeightView listItem, @NonNull ImageView leadingImage,
      @NonNull ImageView trailingImage, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView headerText, @NonNull TagView tagView, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.listItem = listItem;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.tagView = tagView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind expects.
    // When parent is given, it only supplies layout params until the addView below.
    View root = inflater.inflate(LayoutIds.screenDetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming exactly the view that
      // failed. For example, if the toolbar is absent, id equals ViewIds.toolbar at the break, and
      // headerText through footerText are never looked up.
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.button;
      com.fenretia.wallet.corecomponents.button.Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.listItem;
      ListItemAutoHeightView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ViewIds.leadingImage;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // The lookup result is typed by the receiving variable, so a view with this id but of
      // another type throws ClassCastException at the assignment.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field is set. The root is cast
      // here, so a root that is not a ConstraintLayout throws ClassCastException even when all
      // children are present.
      return new ScreenDetailBinding((ConstraintLayout) rootView, appBarLayout, button, listItem,
          leadingImage, trailingImage, scrollView, toolbar, headerText, tagView, labelText,
          valueText, footerText);
    }
    // Only reached through a break. getResourceName renders id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
