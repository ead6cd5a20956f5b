/*
 * Gives typed access to the views of the chapter-lectures layout: an ImageView, a LinearLayout, a
 * RecyclerView and a TextView under a ConstraintLayout root. Both inflate overloads build the
 * layout and pass its root to bind. bind finds each child by id and throws if any is absent, so
 * every public field is non-null once an instance exists. The fields are final and set once by the
 * private constructor, and only bind calls it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ActivityChapterLecturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvLectures;

  @NonNull
  public final TextView tvChapterTitle;

  private ActivityChapterLecturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout header, @NonNull RecyclerView rvLectures,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.rvLectures = rvLectures;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which is the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_chapter_lectures, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterLecturesBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first missing view; if
    // header is absent, the message ends with com.valvalia.app:id/header.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvLectures;
      RecyclerView rvLectures = ViewBindings.findChildViewById(rootView, id);
      if (rvLectures == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChapterLecturesBinding((ConstraintLayout) rootView, btnBack, header,
          rvLectures, tvChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
