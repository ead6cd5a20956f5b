/*
 * Collects typed references to the 17 child views of the course-player layout and its
 * ConstraintLayout root. Among them are three RecyclerViews, three tab TextViews, two
 * FrameLayouts, a ProgressBar, a WebView and a plain View. Either inflate overload builds the
 * layout and hands the root to bind. bind resolves each id in a fixed order and throws naming the
 * first one missing, so a returned instance always has every field set. All fields are final and
 * assigned once in the private constructor.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ActivityCoursePlayerBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout currentLectureLayout;

  /**
   * Both this and videoContainer are FrameLayouts with separate ids, and each must be present on
   * its own for bind to succeed.
   */
  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvLectures;

  /**
   * The three RecyclerViews are separate required lookups; a layout lacking any one of them cannot
   * be bound.
   */
  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final RecyclerView rvTests;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabNotes;

  @NonNull
  public final TextView tabTests;

  @NonNull
  public final TextView tabVideo;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View topTouchGuard;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCurrentLectureTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final WebView webViewVideo;

  /**
   * Takes every view already found and non-null from bind and stores it without checks.
   */
  private ActivityCoursePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout currentLectureLayout, @NonNull FrameLayout fullscreenContainer,
      @NonNull LinearLayout header, @NonNull RecyclerView rvLectures,
      @NonNull RecyclerView rvMaterials, @NonNull RecyclerView rvTests,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabNotes, @NonNull TextView tabTests,
      @NonNull TextView tabVideo, @NonNull View topTouchGuard, @NonNull TextView tvChapterName,
      @NonNull TextView tvCurrentLectureTitle, @NonNull FrameLayout videoContainer,
      @NonNull ProgressBar videoProgress, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.currentLectureLayout = currentLectureLayout;
    this.fullscreenContainer = fullscreenContainer;
    this.header = header;
    this.rvLectures = rvLectures;
    this.rvMaterials = rvMaterials;
    this.rvTests = rvTests;
    this.tabLayout = tabLayout;
    this.tabNotes = tabNotes;
    this.tabTests = tabTests;
    this.tabVideo = tabVideo;
    this.topTouchGuard = topTouchGuard;
    this.tvChapterName = tvChapterName;
    this.tvCurrentLectureTitle = tvCurrentLectureTitle;
    this.videoContainer = videoContainer;
    this.videoProgress = videoProgress;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; that root is
    // what bind searches and casts.
    View root = inflater.inflate(R.layout.activity_course_player, parent, false);
    // With this flag true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path can name it. For example, if videoContainer
    // is absent, the 14 lookups before it succeed, and the exception message ends with
    // com.valvalia.app:id/videoContainer.
    int id;
    // Every failed lookup breaks out of this block to one shared throw; leaving the block normally
    // is impossible because it ends in a return.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.currentLectureLayout;
      LinearLayout currentLectureLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLectureLayout == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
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

      id = R.id.rvMaterials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabNotes;
      TextView tabNotes = ViewBindings.findChildViewById(rootView, id);
      if (tabNotes == null) {
        break missingId;
      }

      id = R.id.tabTests;
      TextView tabTests = ViewBindings.findChildViewById(rootView, id);
      if (tabTests == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      TextView tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.topTouchGuard;
      // The generic lookup here targets View, so no ClassCastException can arise for this id,
      // unlike the typed lookups around it.
      View topTouchGuard = ViewBindings.findChildViewById(rootView, id);
      if (topTouchGuard == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvCurrentLectureTitle;
      TextView tvCurrentLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLectureTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      // The view with this id must be a ProgressBar or a subclass; another type throws
      // ClassCastException on assignment instead of returning null.
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ActivityCoursePlayerBinding((ConstraintLayout) rootView, btnBack,
          currentLectureLayout, fullscreenContainer, header, rvLectures, rvMaterials, rvTests,
          tabLayout, tabNotes, tabTests, tabVideo, topTouchGuard, tvChapterName,
          tvCurrentLectureTitle, videoContainer, videoProgress, webViewVideo);
    }
    // Converts the failing id to its package:type/entry name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
