/*
 * Binds the image_links layout, a ConstraintLayout root holding a button, a linear section, a
 * links label, a scroll view and an image-with-description view. The layout and view ids come from
 * AppResources. inflate builds the tree, attaches it only on request, and passes the root to bind.
 * bind checks each required child in order and either builds the binding or throws, naming the
 * first id that is missing.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class ImageLinksBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind uses the same cast view for this field and for contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Not looked up by id: it is the root itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageWithDescriptionView descriptionView;

  private ImageLinksBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout sectionLayout,
      @NonNull LinksLabelView linksLabel, @NonNull ScrollView scrollView,
      @NonNull ImageWithDescriptionView descriptionView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.sectionLayout = sectionLayout;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only lends layout parameters; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.LayoutIds.image_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the failed one; for example, if
    // the button and section are found but image_links_label is not, the exception names
    // image_links_label.
    missingId: {
      id = AppResources.ViewIds.image_links_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs after the button lookup, so a missing button is reported first; after that,
      // a root of another class throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.image_links_section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_links_description_view;
      ImageWithDescriptionView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      return new ImageLinksBinding((ConstraintLayout) rootView, button, contentLayout,
          sectionLayout, linksLabel, scrollView, descriptionView);
    }
    // getResourceName maps the stored id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
