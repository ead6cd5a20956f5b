/*
 * Holds the typed views of the test screen's layout so an activity can reach them without looking
 * each one up. inflate builds the layout detached and attaches it to parent only when asked. It
 * then hands the root to bind, which looks up each required child by ID in a fixed order. At the
 * first child that is missing, bind throws a NullPointerException naming that ID. When all are
 * found, the root is cast to LinearLayout and every view goes through the private constructor into
 * final fields that getRoot and the public fields expose.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

/**
 * Views of R.layout.activity_test: the header with title and timer, one question with its four
 * options in radioGroupOptions, and the Next and Finish buttons.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  /**
   * The four options are kept as separate fields beside radioGroupOptions, and bind requires each
   * of them to exist as well as the group.
   */
  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final RadioButton optionD;

  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCounter;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnFinish, @NonNull Button btnNext, @NonNull RadioButton optionA,
      @NonNull RadioButton optionB, @NonNull RadioButton optionC, @NonNull RadioButton optionD,
      @NonNull RadioGroup radioGroupOptions, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionCounter, @NonNull TextView tvTestTitle,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.radioGroupOptions = radioGroupOptions;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCounter = tvQuestionCounter;
    this.tvTestTitle = tvTestTitle;
    this.tvTimer = tvTimer;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root that the caller must add or set as the content view itself.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand; parent only supplies its LayoutParams. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a view has already been added to parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view in which all twelve child IDs can be found; nothing here checks which layout
   * it came from.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Normal flow reaches the return inside the block, and each break skips to the error path with
    // id still holding the ID that failed.
    missingId: {
      // The lookup order decides which ID is reported: if both btnBack and tvTimer are absent,
      // only btnBack is named.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.optionA;
      RadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.optionB;
      RadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionC;
      RadioButton optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionD;
      RadioButton optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.radioGroupOptions;
      RadioGroup radioGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCounter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class fails only once every view exists.
      return new ActivityTestBinding((LinearLayout) rootView, btnBack, btnFinish, btnNext, optionA,
          optionB, optionC, optionD, radioGroupOptions, tvQuestion, tvQuestionCounter, tvTestTitle,
          tvTimer);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends in this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
