/*
 * Gives typed access to the item_chapter_accordion layout: a CardView root with an arrow image, a
 * header row, a lectures container and a name label. inflate creates the tree, and bind finds the
 * four child views by id. If one is missing, bind throws a NullPointerException that names the
 * first one absent. The binding only holds references; it does not expand or collapse anything
 * itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ItemChapterAccordionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutChapterHeader;

  @NonNull
  public final LinearLayout layoutLectures;

  @NonNull
  public final TextView tvChapterName;

  private ItemChapterAccordionBinding(@NonNull CardView rootView, @NonNull ImageView imgArrow,
      @NonNull LinearLayout layoutChapterHeader, @NonNull LinearLayout layoutLectures,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutChapterHeader = layoutChapterHeader;
    this.layoutLectures = layoutLectures;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root, which bind expects; a
    // non-null parent still shapes its layout params. With attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_chapter_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterAccordionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id set to its id; views after it are not searched.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutChapterHeader;
      LinearLayout layoutChapterHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterHeader == null) {
        break missingId;
      }

      id = R.id.layoutLectures;
      LinearLayout layoutLectures = ViewBindings.findChildViewById(rootView, id);
      if (layoutLectures == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // All four views were found here; the cast throws ClassCastException if rootView is not a
      // CardView.
      return new ItemChapterAccordionBinding((CardView) rootView, imgArrow, layoutChapterHeader,
          layoutLectures, tvChapterName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
