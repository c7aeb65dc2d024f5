/*
 * Binds a layout holding one image and one title text to typed fields, either from an existing
 * root through bind or by inflating into a parent through inflate. bind checks the icon first,
 * then the title, and throws naming the first absent id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by IdResources.icon, not by an id named after the field.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ImageTextItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Example: if the icon exists but the title does not, id is IdResources.title at the break and
   * the exception names that id.
   */
  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdResources.icon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageTextItemBinding(rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent and parent is bound, so getRoot returns parent.
    inflater.inflate(LayoutIds.imageTextItem, parent);
    return ImageTextItemBinding.bind(parent);
  }
}
