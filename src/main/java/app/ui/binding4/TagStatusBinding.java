/*
 * Binds the tag status layout, exposing a guideline, a tag view, a status image, an icon and four
 * text views. bind tries eight ids in the order the fields are declared and returns a binding only
 * when all of them resolve; the first unresolved id is turned into its resource name for the
 * exception message. inflate attaches the layout to a parent and binds the parent, so the
 * binding's root is that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.tag.TagView;

public final class TagStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TagView tag;

  @NonNull
  public final StatusImageView status;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  private TagStatusBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull TagView tag, @NonNull StatusImageView status, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tag = tag;
    this.status = status;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Example: if the guideline and tag are present but tagStatusImage is not, the third check
    // breaks with id holding IdResources.tagStatusImage, and none of the remaining five ids are
    // searched.
    missingId: {
      id = IdResources.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdResources.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // status and icon come from the tagStatusImage and tagIcon ids; the four text fields use ids
      // with the same names as the fields.
      id = IdResources.tagStatusImage;
      StatusImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = IdResources.tagIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdResources.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IdResources.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, which is what lets every field be
      // non-null.
      return new TagStatusBinding(rootView, guideline, tag, status, icon, titleText, subtitleText,
          valueText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop null at run time, so this throws with the message parent before
    // inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are added to parent, so the ids in this layout must not clash with ids already
    // under parent, or an earlier view may be bound.
    inflater.inflate(LayoutIds.tagStatus, parent);
    return TagStatusBinding.bind(parent);
  }
}
