/*
 * Gives typed access to the eight named child views of the item_case_compilations layout, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds. A missing child ends bind with a NullPointerException naming that id, so
 * a finished instance never holds a null view. The binding keeps no other state, and getRoot
 * returns the root that bind was given.
 */
package com.mivonex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCaseCompilationsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it receives to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor. The constructor is private and reached
   * only from bind after all eight lookups succeed.
   */
  @NonNull
  public final ImageView collectBt;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView likeBt;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout viewf;

  private ItemCaseCompilationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectBt, @NonNull TextView collectCount,
      @NonNull RoundedImageView img, @NonNull ImageView likeBt, @NonNull TextView likeCount,
      @NonNull TextView nameText, @NonNull ImageView playIcon, @NonNull LinearLayout viewf) {
    this.rootView = rootView;
    this.collectBt = collectBt;
    this.collectCount = collectCount;
    this.img = img;
    this.likeBt = likeBt;
    this.likeCount = likeCount;
    this.nameText = nameText;
    this.playIcon = playIcon;
    this.viewf = viewf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseCompilationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseCompilationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done by
    // hand afterwards. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_case_compilations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseCompilationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names the view that was not
      // found. For example, if collectCount is absent, id holds R.id.collectCount and the six
      // later lookups are skipped.
      id = R.id.collectBt;
      // The found view is cast to the declared variable type, so a view of another type under this
      // id throws ClassCastException instead of breaking out.
      ImageView collectBt = ViewBindings.findChildViewById(rootView, id);
      if (collectBt == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.likeBt;
      ImageView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.viewf;
      LinearLayout viewf = ViewBindings.findChildViewById(rootView, id);
      if (viewf == null) {
        break missingId;
      }

      return new ItemCaseCompilationsBinding((RelativeLayout) rootView, collectBt, collectCount,
          img, likeBt, likeCount, nameText, playIcon, viewf);
    }
    // getResourceName turns the numeric id into its package:type/name form, which becomes the text
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
