/*
 * Binds the permission request layout, a ConstraintLayout root with twenty-four required child
 * views: ImageViews, TextViews, three LottieAnimationView instances and three views typed only as
 * View. inflate creates the tree and passes it to bind. bind finds each child by ID in a fixed
 * order and either builds the binding from all of them or throws, naming the first ID it could not
 * find. Each successful call to inflate or bind returns a new binding object.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cpm.child.R;

public final class ChildAppLayoutRequestPermissionBinding implements ViewBinding {
  /**
   * Every field is final and assigned once in the constructor. After bind, they all refer to views
   * inside rootView's tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView c11;

  @NonNull
  public final ImageView c21;

  @NonNull
  public final ImageView c31;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  /**
   * The three Lottie fields come from the Lottie library. The layout must declare that view class
   * for lottie1 to lottie3, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final LottieAnimationView lottie2;

  @NonNull
  public final LottieAnimationView lottie3;

  /**
   * placeholder is declared as plain View, so its lookup in bind accepts any view type, and
   * callers need a cast for any subclass method.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTip;

  public ChildAppLayoutRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn1, @NonNull ImageView btn2, @NonNull ImageView btn3,
      @NonNull ImageView c11, @NonNull ImageView c21, @NonNull ImageView c31, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivContent,
      @NonNull View l1, @NonNull View l2, @NonNull LottieAnimationView lottie1,
      @NonNull LottieAnimationView lottie2, @NonNull LottieAnimationView lottie3,
      @NonNull View placeholder, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tvBottom, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.c11 = c11;
    this.c21 = c21;
    this.c31 = c31;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivContent = ivContent;
    this.l1 = l1;
    this.l2 = l2;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.lottie3 = lottie3;
    this.placeholder = placeholder;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tvBottom = tvBottom;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters for the root, so
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent, which bind
    // needs. The optional addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.child_app_layout_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump past the return with id still set. Only the
      // first missing view, in the order btn1 through tvTip, is reported.
      id = R.id.btn1;
      ImageView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ImageView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ImageView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.c11;
      ImageView c11 = rootView.findViewById(id);
      if (c11 == null) {
        break missingId;
      }

      id = R.id.c21;
      ImageView c21 = rootView.findViewById(id);
      if (c21 == null) {
        break missingId;
      }

      id = R.id.c31;
      ImageView c31 = rootView.findViewById(id);
      if (c31 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.lottie1;
      // findViewById is generic, so the cast to LottieAnimationView happens at this assignment. It
      // throws ClassCastException, not a null result, if the view with this ID has another type.
      LottieAnimationView lottie1 = rootView.findViewById(id);
      if (lottie1 == null) {
        break missingId;
      }

      id = R.id.lottie2;
      LottieAnimationView lottie2 = rootView.findViewById(id);
      if (lottie2 == null) {
        break missingId;
      }

      id = R.id.lottie3;
      LottieAnimationView lottie3 = rootView.findViewById(id);
      if (lottie3 == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The root cast requires the
      // layout's root to be a ConstraintLayout.
      return new ChildAppLayoutRequestPermissionBinding((ConstraintLayout) rootView, btn1, btn2,
          btn3, c11, c21, c31, iv1, iv2, iv3, ivContent, l1, l2, lottie1, lottie2, lottie3,
          placeholder, tv11, tv12, tv21, tv22, tv31, tv32, tvBottom, tvTip);
    }
    // For example, if only tv22 is absent, the nineteen earlier lookups succeed, id is left at
    // R.id.tv22, and the message ends in id/tv22.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
