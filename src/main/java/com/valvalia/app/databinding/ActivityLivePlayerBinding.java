/*
 * Binds the live player layout, exposing its ConstraintLayout root and sixteen child views,
 * including two WebViews and three FrameLayouts, as public final fields. Both inflate overloads
 * inflate the layout resource and hand the tree to bind. bind looks up all sixteen children by ID
 * in a fixed order and calls the private constructor only when none is missing. On the first
 * absent view it throws with that view's resource name, so a binding that exists always has every
 * field set.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ActivityLivePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final LinearLayout liveBadge;

  @NonNull
  public final TextView tabChat;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Typed as plain View, so callers get only View methods on it, and bind accepts any view class
   * under this ID.
   */
  @NonNull
  public final View topTouchGuardLive;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final FrameLayout videoContainerLive;

  /**
   * This class does not load, configure or release either WebView; it only hands out the
   * references found by bind.
   */
  @NonNull
  public final WebView webViewChat;

  @NonNull
  public final WebView webViewLive;

  /**
   * Private so instances come only from bind, after all sixteen lookups have been checked for
   * null.
   */
  private ActivityLivePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnRotate, @NonNull FrameLayout chatContainer,
      @NonNull FrameLayout fullscreenContainer, @NonNull LinearLayout header,
      @NonNull LinearLayout infoSection, @NonNull LinearLayout liveBadge, @NonNull TextView tabChat,
      @NonNull TextView tabInfo, @NonNull LinearLayout tabLayout, @NonNull View topTouchGuardLive,
      @NonNull TextView tvCourseName, @NonNull TextView tvLiveTitle,
      @NonNull FrameLayout videoContainerLive, @NonNull WebView webViewChat,
      @NonNull WebView webViewLive) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRotate = btnRotate;
    this.chatContainer = chatContainer;
    this.fullscreenContainer = fullscreenContainer;
    this.header = header;
    this.infoSection = infoSection;
    this.liveBadge = liveBadge;
    this.tabChat = tabChat;
    this.tabInfo = tabInfo;
    this.tabLayout = tabLayout;
    this.topTouchGuardLive = topTouchGuardLive;
    this.tvCourseName = tvCourseName;
    this.tvLiveTitle = tvLiveTitle;
    this.videoContainerLive = videoContainerLive;
    this.webViewChat = webViewChat;
    this.webViewLive = webViewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root stays detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each search, so breaking out leaves it on the view that was not found.
    // For example, a layout lacking both webViewChat and webViewLive stops at webViewChat, the
    // fifteenth check, and webViewLive is never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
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

      id = R.id.infoSection;
      LinearLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      LinearLayout liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.tabChat;
      TextView tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      TextView tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTouchGuardLive;
      // The typed lookups elsewhere in bind throw ClassCastException if the view under the ID has
      // another class; this one is typed View and accepts any view.
      View topTouchGuardLive = ViewBindings.findChildViewById(rootView, id);
      if (topTouchGuardLive == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.videoContainerLive;
      FrameLayout videoContainerLive = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerLive == null) {
        break missingId;
      }

      id = R.id.webViewChat;
      WebView webViewChat = ViewBindings.findChildViewById(rootView, id);
      if (webViewChat == null) {
        break missingId;
      }

      id = R.id.webViewLive;
      WebView webViewLive = ViewBindings.findChildViewById(rootView, id);
      if (webViewLive == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, btnBack, btnRotate,
          chatContainer, fullscreenContainer, header, infoSection, liveBadge, tabChat, tabInfo,
          tabLayout, topTouchGuardLive, tvCourseName, tvLiveTitle, videoContainerLive, webViewChat,
          webViewLive);
    }
    // getResourceName gives the full package:type/entry name. That name goes into the
    // NullPointerException thrown next, so the missing view is named at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
