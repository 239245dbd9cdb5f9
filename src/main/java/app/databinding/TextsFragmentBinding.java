/*
 * Binds the text-editing layout's ConstraintLayout root to 36 required child views: an edit field,
 * a checkbox, image views, linear and relative layouts, recycler views, a scroll view, seek bars
 * and text views. inflate builds the hierarchy detached, optionally adds it to parent, and passes
 * the root to bind. bind looks the children up one at a time in a fixed order and casts each to
 * its field type. Only when all 36 are found does it call the private constructor; the first miss
 * ends the search and throws with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.background_remover2.textutil.EditText;

import app.resources4.Layout;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Final and holding only final view references, an instance never changes after bind builds it,
 * and it keeps every bound view reachable for as long as the binding itself is referenced.
 */
public final class TextsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is the EditText from the textutil package, not android.widget.EditText, so the view
   * at add_text_edit_text must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final EditText addTextEdit;

  @NonNull
  public final CheckBox checkboxBackground;

  @NonNull
  public final ImageView imageViewAdjust;

  @NonNull
  public final ImageView imageViewAlignCenter;

  @NonNull
  public final ImageView imageViewAlignLeft;

  @NonNull
  public final ImageView imageViewAlignRight;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewKeyboard;

  @NonNull
  public final ImageView imageViewSaveChange;

  @NonNull
  public final LinearLayout linearLayoutEditTextTools;

  @NonNull
  public final LinearLayout linearLayoutPreview;

  /**
   * The four RecyclerView fields are only located here; this class sets no adapter or layout
   * manager, so callers must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewBg;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewFonts;

  @NonNull
  public final RecyclerView recyclerViewShadow;

  @NonNull
  public final RelativeLayout relativeLayoutBg;

  /**
   * scrollViewChangeColorAdjust is a ScrollView, whereas scrollViewChangeFontLayout below is a
   * LinearLayout, so no ScrollView methods are available on the latter.
   */
  @NonNull
  public final ScrollView scrollViewChangeColorAdjust;

  @NonNull
  public final LinearLayout scrollViewChangeFontLayout;

  /**
   * seekbarBackground and seekbarColor are TextViews, not SeekBars, so setOnSeekBarChangeListener
   * is not available on them. The six SeekBar fields are seekbarBackgroundOpacity, seekbarHeight,
   * seekbarRadius, seekbarTextOpacity, seekbarTextSize and seekbarWidth.
   */
  @NonNull
  public final TextView seekbarBackground;

  @NonNull
  public final SeekBar seekbarBackgroundOpacity;

  @NonNull
  public final TextView seekbarColor;

  @NonNull
  public final SeekBar seekbarHeight;

  @NonNull
  public final SeekBar seekbarRadius;

  @NonNull
  public final SeekBar seekbarTextOpacity;

  @NonNull
  public final SeekBar seekbarTextSize;

  @NonNull
  public final SeekBar seekbarWidth;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewBg;

  @NonNull
  public final TextView textViewColor;

  @NonNull
  public final TextView textViewFont;

  @NonNull
  public final TextView textViewPreviewEffect;

  @NonNull
  public final TextView textViewShadow;

  @NonNull
  public final TextView tvSeekbarFontSize;

  @NonNull
  public final TextView tvSeekbarHeight;

  @NonNull
  public final TextView tvSeekbarRadius;

  @NonNull
  public final TextView tvSeekbarWidth;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Many neighbours share
   * a type, so swapping two ImageView or TextView arguments would still compile but silently bind
   * each field to the other's view.
   */
  private TextsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addTextEdit,
      @NonNull CheckBox checkboxBackground, @NonNull ImageView imageViewAdjust,
      @NonNull ImageView imageViewAlignCenter, @NonNull ImageView imageViewAlignLeft,
      @NonNull ImageView imageViewAlignRight, @NonNull ImageView imageViewColor,
      @NonNull ImageView imageViewKeyboard, @NonNull ImageView imageViewSaveChange,
      @NonNull LinearLayout linearLayoutEditTextTools, @NonNull LinearLayout linearLayoutPreview,
      @NonNull RecyclerView recyclerViewBg, @NonNull RecyclerView recyclerViewColor,
      @NonNull RecyclerView recyclerViewFonts, @NonNull RecyclerView recyclerViewShadow,
      @NonNull RelativeLayout relativeLayoutBg,
      @NonNull ScrollView scrollViewChangeColorAdjust,
      @NonNull LinearLayout scrollViewChangeFontLayout, @NonNull TextView seekbarBackground,
      @NonNull SeekBar seekbarBackgroundOpacity, @NonNull TextView seekbarColor,
      @NonNull SeekBar seekbarHeight, @NonNull SeekBar seekbarRadius,
      @NonNull SeekBar seekbarTextOpacity, @NonNull SeekBar seekbarTextSize,
      @NonNull SeekBar seekbarWidth, @NonNull TextView text, @NonNull TextView textViewBg,
      @NonNull TextView textViewColor, @NonNull TextView textViewFont,
      @NonNull TextView textViewPreviewEffect, @NonNull TextView textViewShadow,
      @NonNull TextView tvSeekbarFontSize, @NonNull TextView tvSeekbarHeight,
      @NonNull TextView tvSeekbarRadius, @NonNull TextView tvSeekbarWidth) {
    // The assignments only store the references. No view is checked or altered here, since bind
    // has already guaranteed each one is non-null.
    this.rootView = rootView;
    this.addTextEdit = addTextEdit;
    this.checkboxBackground = checkboxBackground;
    this.imageViewAdjust = imageViewAdjust;
    this.imageViewAlignCenter = imageViewAlignCenter;
    this.imageViewAlignLeft = imageViewAlignLeft;
    this.imageViewAlignRight = imageViewAlignRight;
    this.imageViewColor = imageViewColor;
    this.imageViewKeyboard = imageViewKeyboard;
    this.imageViewSaveChange = imageViewSaveChange;
    this.linearLayoutEditTextTools = linearLayoutEditTextTools;
    this.linearLayoutPreview = linearLayoutPreview;
    this.recyclerViewBg = recyclerViewBg;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewFonts = recyclerViewFonts;
    this.recyclerViewShadow = recyclerViewShadow;
    this.relativeLayoutBg = relativeLayoutBg;
    this.scrollViewChangeColorAdjust = scrollViewChangeColorAdjust;
    this.scrollViewChangeFontLayout = scrollViewChangeFontLayout;
    this.seekbarBackground = seekbarBackground;
    this.seekbarBackgroundOpacity = seekbarBackgroundOpacity;
    this.seekbarColor = seekbarColor;
    this.seekbarHeight = seekbarHeight;
    this.seekbarRadius = seekbarRadius;
    this.seekbarTextOpacity = seekbarTextOpacity;
    this.seekbarTextSize = seekbarTextSize;
    this.seekbarWidth = seekbarWidth;
    this.text = text;
    this.textViewBg = textViewBg;
    this.textViewColor = textViewColor;
    this.textViewFont = textViewFont;
    this.textViewPreviewEffect = textViewPreviewEffect;
    this.textViewShadow = textViewShadow;
    this.tvSeekbarFontSize = tvSeekbarFontSize;
    this.tvSeekbarHeight = tvSeekbarHeight;
    this.tvSeekbarRadius = tvSeekbarRadius;
    this.tvSeekbarWidth = tvSeekbarWidth;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TextsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout's own root instead of parent, which is
    // the view bind must receive; parent is still used for the layout params.
    View root = inflater.inflate(Layout.mn_bg_rm2_fragment_texts, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if the first 35 lookups succeed and tvSeekbarWidth is missing, id equals
    // ResourceIds.tvSeekbarWidth at the break and the message ends with that resource name. If
    // several are missing, only the earliest in this order is reported.
    missingId: {
      // The field is addTextEdit but the id is add_text_edit_text; several other fields likewise
      // differ from their ids in spelling or case style.
      id = ResourceIds.add_text_edit_text;
      // The cast runs before the null check: a view of another type with this id throws
      // ClassCastException, which bind does not catch or convert into the missing-view message.
      EditText addTextEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addTextEdit == null) {
        break missingId;
      }

      id = ResourceIds.checkbox_background;
      CheckBox checkboxBackground = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackground == null) {
        break missingId;
      }

      id = ResourceIds.image_view_adjust;
      // If two children share an id, findChildViewById returns the one under the earliest child of
      // rootView, so a duplicate id binds to the first match and no error is raised.
      ImageView imageViewAdjust = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdjust == null) {
        break missingId;
      }

      id = ResourceIds.imageViewAlignCenter;
      ImageView imageViewAlignCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlignCenter == null) {
        break missingId;
      }

      id = ResourceIds.imageViewAlignLeft;
      ImageView imageViewAlignLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlignLeft == null) {
        break missingId;
      }

      id = ResourceIds.imageViewAlignRight;
      ImageView imageViewAlignRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlignRight == null) {
        break missingId;
      }

      id = ResourceIds.image_view_color;
      ImageView imageViewColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = ResourceIds.image_view_keyboard;
      ImageView imageViewKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeyboard == null) {
        break missingId;
      }

      id = ResourceIds.image_view_save_change;
      ImageView imageViewSaveChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSaveChange == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_edit_text_tools;
      LinearLayout linearLayoutEditTextTools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEditTextTools == null) {
        break missingId;
      }

      id = ResourceIds.linear_layout_preview;
      LinearLayout linearLayoutPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreview == null) {
        break missingId;
      }

      id = ResourceIds.recyclerViewBg;
      RecyclerView recyclerViewBg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBg == null) {
        break missingId;
      }

      id = ResourceIds.recyclerViewColor;
      RecyclerView recyclerViewColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      // recyclerViewBg and recyclerViewColor use camelCase ids while recycler_view_fonts and
      // recycler_view_shadow use underscores, so the exact id must be taken from ResourceIds.
      id = ResourceIds.recycler_view_fonts;
      RecyclerView recyclerViewFonts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFonts == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view_shadow;
      RecyclerView recyclerViewShadow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShadow == null) {
        break missingId;
      }

      id = ResourceIds.relativeLayoutBg;
      RelativeLayout relativeLayoutBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBg == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view_change_color_adjust;
      ScrollView scrollViewChangeColorAdjust = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChangeColorAdjust == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view_change_font_layout;
      // Cast to LinearLayout; a ScrollView with this id would throw ClassCastException, because
      // ScrollView extends FrameLayout, not LinearLayout.
      LinearLayout scrollViewChangeFontLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChangeFontLayout == null) {
        break missingId;
      }

      id = ResourceIds.seekbarBackground;
      // A SeekBar under this id would fail the cast, since SeekBar does not extend TextView; the
      // layout must hold a TextView or subclass here.
      TextView seekbarBackground = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekbarBackground == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_background_opacity;
      SeekBar seekbarBackgroundOpacity = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarBackgroundOpacity == null) {
        break missingId;
      }

      id = ResourceIds.seekbarColor;
      TextView seekbarColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seekbarColor == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_height;
      SeekBar seekbarHeight = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarHeight == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_radius;
      SeekBar seekbarRadius = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_text_opacity;
      SeekBar seekbarTextOpacity = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextOpacity == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_text_size;
      SeekBar seekbarTextSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextSize == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_width;
      SeekBar seekbarWidth = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarWidth == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.textViewBg;
      TextView textViewBg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBg == null) {
        break missingId;
      }

      id = ResourceIds.textViewColor;
      TextView textViewColor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewColor == null) {
        break missingId;
      }

      id = ResourceIds.textViewFont;
      TextView textViewFont = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFont == null) {
        break missingId;
      }

      id = ResourceIds.text_view_preview_effect;
      TextView textViewPreviewEffect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewEffect == null) {
        break missingId;
      }

      id = ResourceIds.textViewShadow;
      TextView textViewShadow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewShadow == null) {
        break missingId;
      }

      // The four tvSeekbar text views are checked last, so when one of them and an earlier view
      // are both missing, the earlier view is the one reported.
      id = ResourceIds.tvSeekbarFontSize;
      TextView tvSeekbarFontSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarFontSize == null) {
        break missingId;
      }

      id = ResourceIds.tvSeekbarHeight;
      TextView tvSeekbarHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarHeight == null) {
        break missingId;
      }

      id = ResourceIds.tvSeekbarRadius;
      TextView tvSeekbarRadius = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarRadius == null) {
        break missingId;
      }

      id = ResourceIds.tvSeekbarWidth;
      TextView tvSeekbarWidth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarWidth == null) {
        break missingId;
      }

      // Reached only after all 36 children were found. The root cast still requires the layout's
      // top element to be a ConstraintLayout, or it throws ClassCastException.
      return new TextsFragmentBinding((ConstraintLayout) rootView, addTextEdit, checkboxBackground,
          imageViewAdjust, imageViewAlignCenter, imageViewAlignLeft, imageViewAlignRight,
          imageViewColor, imageViewKeyboard, imageViewSaveChange, linearLayoutEditTextTools,
          linearLayoutPreview, recyclerViewBg, recyclerViewColor, recyclerViewFonts,
          recyclerViewShadow, relativeLayoutBg, scrollViewChangeColorAdjust,
          scrollViewChangeFontLayout, seekbarBackground, seekbarBackgroundOpacity, seekbarColor,
          seekbarHeight, seekbarRadius, seekbarTextOpacity, seekbarTextSize, seekbarWidth, text,
          textViewBg, textViewColor, textViewFont, textViewPreviewEffect, textViewShadow,
          tvSeekbarFontSize, tvSeekbarHeight, tvSeekbarRadius, tvSeekbarWidth);
    }
    // getResourceName throws Resources.NotFoundException when id has no resource name, and that
    // exception would surface instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result valid, so callers never need
    // to check the returned binding for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
