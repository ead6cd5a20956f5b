/*
 * Binds the item_course_search layout, a LinearLayout row with a thumbnail image and price and
 * title labels. inflate builds it, and bind resolves the three child views by id. A missing view
 * makes bind fail with a NullPointerException that names the first one absent.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ItemCourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearchThumb;

  @NonNull
  public final TextView tvSearchPrice;

  @NonNull
  public final TextView tvSearchTitle;

  private ItemCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSearchThumb, @NonNull TextView tvSearchPrice,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.imgSearchThumb = imgSearchThumb;
    this.tvSearchPrice = tvSearchPrice;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the row's own LinearLayout comes back for bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands after this block with id holding the id that was not
    // found.
    missingId: {
      id = R.id.imgSearchThumb;
      ImageView imgSearchThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchThumb == null) {
        break missingId;
      }

      id = R.id.tvSearchPrice;
      TextView tvSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPrice == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires a LinearLayout root.
      return new ItemCourseSearchBinding((LinearLayout) rootView, imgSearchThumb, tvSearchPrice,
          tvSearchTitle);
    }
    // Looks up the id's resource name for the message; an unnamed id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
