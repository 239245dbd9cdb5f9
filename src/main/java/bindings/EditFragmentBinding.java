/*
 * Gives typed access to the 37 child views of the edit screen plus its ConstraintLayout root.
 * inflate builds the layout and hands it to bind, which looks up each child by id in alphabetical
 * order of the id names, nesting every lookup inside the success of the one before. The first null
 * result ends the chain, and the id still held in a local variable becomes the
 * NullPointerException message. Only when all 37 are found does the private constructor copy them
 * into public final fields; getRoot returns the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.Id;
import app.resources.Layout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.object_remover.blurview.BlurView;
import org.greenrobot.object_remover.custom.ScaleImage;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every field is
 * final, so a binding keeps pointing at the same view objects for its whole life; reaching a newly
 * inflated tree needs a new binding.
 */
public final class EditFragmentBinding {
    /**
     * Resolved from Id.llEditAutoControls, the 16th lookup. Fields are declared in neither the
     * lookup order nor the constructor order, so reordering them here changes nothing. Reordering
     * the lookups in bind does change which missing id is reported first.
     */
    public final LinearLayout autoControls;
    /**
     * Comes from Id.progressAiProcess, the 19th check in bind, between the three ll-prefixed
     * LinearLayouts and the remove button container.
     */
    public final LinearProgressIndicator aiProgressIndicator;
    /**
     * Found under Id.clBrushOptionsWrapper, the third lookup; a layout without it fails before any
     * FrameLayout, ImageView or text is examined.
     */
    public final ConstraintLayout brushOptionsWrapper;
    /**
     * blurView and blurViewAi are the first two lookups. A layout missing either one throws before
     * the other 35 ids are tried, and the message names Id.blurView or Id.blurViewAi.
     */
    public final BlurView blurView;
    public final BlurView blurViewAi;
    /**
     * brushOffsetSlider and brushSizeSlider come from Id.sliderBrushOffset and Id.sliderBrushSize;
     * the binding stores them without reading their values or adding listeners.
     */
    public final Slider brushOffsetSlider;
    public final Slider brushSizeSlider;
    public final ImageView beforeAfterImage;
    /**
     * Typed as LinearLayout although it is resolved from Id.clEditBottomControls. The cast in bind
     * follows this declared type, so the view under that id must be a LinearLayout or binding
     * fails with ClassCastException.
     */
    public final LinearLayout editBottomControls;
    public final ImageView editCloseImage;
    public final ConstraintLayout scaleWrapper;
    /**
     * Cast to ScaleImage from the view under Id.ivScaleImage, the 15th lookup and the last of the
     * iv-prefixed ids.
     */
    public final ScaleImage scaleImage;
    /**
     * From Id.flAiProgressContainer, the sixth lookup; progressContainer comes from
     * Id.flProgressContainer, the seventh, so both FrameLayouts must exist.
     */
    public final FrameLayout aiProgressContainer;
    public final ImageView editInfoImage;
    /**
     * From Id.llEditToolbar, the 18th lookup and the last of the three ll-prefixed ids.
     */
    public final LinearLayout editToolbar;
    /**
     * detectedObjectsList and detectedTextsList are the 21st and 22nd lookups, from
     * Id.rvDetectedObjects and Id.rvDetectedTexts. The binding only stores them and attaches no
     * adapter or layout manager.
     */
    public final RecyclerView detectedObjectsList;
    public final RecyclerView detectedTextsList;
    public final ImageView editRedoImage;
    public final ImageView editUndoImage;
    /**
     * From Id.ivOriginalImage, the 13th lookup; beforeAfterImage is the 8th, so these two image
     * views are checked several steps apart in bind.
     */
    public final ImageView originalImage;
    /**
     * Filled from Id.tvBrushSize, the first of the twelve TextView lookups; offsetValueText, from
     * Id.tvOffsetValue, is the 35th.
     */
    public final TextView brushSizeText;
    /**
     * From Id.tabLayoutManualAuto, the 25th lookup, checked after both sliders and before every
     * TextView.
     */
    public final TabLayout manualAutoTabs;
    public final FrameLayout progressContainer;
    public final LinearLayout manualControls;
    /**
     * Resolved from Id.removeBtnCL as a ConstraintLayout, the 20th lookup. The button text is a
     * separate field, removeButtonText, filled from Id.tvBtnRemove as the 27th.
     */
    public final ConstraintLayout removeButtonContainer;
    public final TextView removeButtonText;
    /**
     * Filled from Id.tvCancelRemovingProcess, the 28th lookup. processAiCancelText is a different
     * view, read from Id.tvProcessAiCancel as the 36th, so both must exist.
     */
    public final TextView cancelRemovingText;
    public final TextView editBoxText;
    public final TextView editBrushText;
    public final TextView editEraserText;
    public final TextView editLassoText;
    public final TextView editObjectsText;
    public final TextView editTextsText;
    public final TextView offsetValueText;
    public final TextView processAiCancelText;
    public final TextView saveResultsText;
    /**
     * Comes from Id.ivRewarded, 14th in bind. Although it is declared last among the view fields,
     * it sits in the middle of the constructor's ImageView parameters.
     */
    public final ImageView rewardedImage;
    /**
     * Set to the view given to bind, cast to ConstraintLayout. The root is never looked up by id,
     * so it is not one of the 37 required children.
     */
    private final ConstraintLayout rootView;
    /**
     * Parameters follow the lookup order in bind, not the field order. Many share a type: seven
     * ImageViews, twelve TextViews, four LinearLayouts and three ConstraintLayouts besides the
     * root. Swapping two arguments of the same type still compiles but binds each field to the
     * other's view.
     */
    private EditFragmentBinding(ConstraintLayout rootView, BlurView blurView, BlurView blurViewAi, ConstraintLayout brushOptionsWrapper,
            LinearLayout editBottomControls, ConstraintLayout scaleWrapper, FrameLayout aiProgressContainer,
            FrameLayout progressContainer, ImageView beforeAfterImage, ImageView editCloseImage,
            ImageView editInfoImage, ImageView editRedoImage, ImageView editUndoImage, ImageView originalImage,
            ImageView rewardedImage, ScaleImage scaleImage, LinearLayout autoControls, LinearLayout manualControls,
            LinearLayout editToolbar, LinearProgressIndicator aiProgressIndicator, ConstraintLayout removeButtonContainer,
            RecyclerView detectedObjectsList, RecyclerView detectedTextsList, Slider brushOffsetSlider, Slider brushSizeSlider,
            TabLayout manualAutoTabs, TextView brushSizeText, TextView removeButtonText, TextView cancelRemovingText,
            TextView editBoxText, TextView editBrushText, TextView editEraserText, TextView editLassoText,
            TextView editObjectsText, TextView editTextsText, TextView offsetValueText, TextView processAiCancelText,
            TextView saveResultsText) {
        // Plain assignments with no null checks; the values are non-null only because bind calls
        // this after every lookup has returned a view.
        this.rootView = rootView;
        this.blurView = blurView;
        this.blurViewAi = blurViewAi;
        this.brushOptionsWrapper = brushOptionsWrapper;
        this.editBottomControls = editBottomControls;
        this.scaleWrapper = scaleWrapper;
        this.aiProgressContainer = aiProgressContainer;
        this.progressContainer = progressContainer;
        this.beforeAfterImage = beforeAfterImage;
        this.editCloseImage = editCloseImage;
        this.editInfoImage = editInfoImage;
        this.editRedoImage = editRedoImage;
        this.editUndoImage = editUndoImage;
        this.originalImage = originalImage;
        this.rewardedImage = rewardedImage;
        this.scaleImage = scaleImage;
        this.autoControls = autoControls;
        this.manualControls = manualControls;
        this.editToolbar = editToolbar;
        this.aiProgressIndicator = aiProgressIndicator;
        this.removeButtonContainer = removeButtonContainer;
        this.detectedObjectsList = detectedObjectsList;
        this.detectedTextsList = detectedTextsList;
        this.brushOffsetSlider = brushOffsetSlider;
        this.brushSizeSlider = brushSizeSlider;
        this.manualAutoTabs = manualAutoTabs;
        this.brushSizeText = brushSizeText;
        this.removeButtonText = removeButtonText;
        this.cancelRemovingText = cancelRemovingText;
        this.editBoxText = editBoxText;
        this.editBrushText = editBrushText;
        this.editEraserText = editEraserText;
        this.editLassoText = editLassoText;
        this.editObjectsText = editObjectsText;
        this.editTextsText = editTextsText;
        this.offsetValueText = offsetValueText;
        this.processAiCancelText = processAiCancelText;
        this.saveResultsText = saveResultsText;
    }

    /**
     * view must be the root of the edit layout; findChildViewById searches its descendants, not
     * the view itself. Worked case: if the 8th id, Id.ivBeforeAfter, is absent, lookups 9 to 37
     * never run, id still equals Id.ivBeforeAfter, and the exception names that entry.
     */
    public static EditFragmentBinding bind(View view) {
        // id is written just before each lookup and never after it, so at the fall-through point
        // it holds the id whose lookup returned null; no separate tracking is needed.
        int id = Id.blurView;
        // Each cast applies to whatever view carries the id. A view of the wrong class throws
        // ClassCastException right here, not the NullPointerException with the id name.
        BlurView blurView = (BlurView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (blurView != null) {
            id = Id.blurViewAi;
            BlurView blurViewAi = (BlurView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (blurViewAi != null) {
                id = Id.clBrushOptionsWrapper;
                ConstraintLayout brushOptionsWrapper = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (brushOptionsWrapper != null) {
                    id = Id.clEditBottomControls;
                    LinearLayout editBottomControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (editBottomControls != null) {
                        id = Id.clScaleWrapper;
                        ConstraintLayout scaleWrapper = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (scaleWrapper != null) {
                            // The two FrameLayouts are checked back to back as the sixth and
                            // seventh lookups; either one missing stops the chain before any
                            // ImageView is touched.
                            id = Id.flAiProgressContainer;
                            FrameLayout aiProgressContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (aiProgressContainer != null) {
                                id = Id.flProgressContainer;
                                FrameLayout progressContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (progressContainer != null) {
                                    // Lookups 8 to 15 are the iv-prefixed ids. Lookups 8 to 14 are
                                    // plain ImageViews, passed to the constructor in this same
                                    // order, and lookup 15 is the ScaleImage.
                                    id = Id.ivBeforeAfter;
                                    ImageView beforeAfterImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (beforeAfterImage != null) {
                                        id = Id.ivEditClose;
                                        ImageView editCloseImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (editCloseImage != null) {
                                            // Info, redo and undo follow as lookups 10 to 12, in
                                            // id name order rather than in any pairing of redo
                                            // with undo.
                                            id = Id.ivEditInfo;
                                            ImageView editInfoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (editInfoImage != null) {
                                                id = Id.ivEditRedo;
                                                ImageView editRedoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (editRedoImage != null) {
                                                    id = Id.ivEditUndo;
                                                    ImageView editUndoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (editUndoImage != null) {
                                                        id = Id.ivOriginalImage;
                                                        ImageView originalImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (originalImage != null) {
                                                            // 14th lookup and the last plain ImageView before
                                                            // the ScaleImage check.
                                                            id = Id.ivRewarded;
                                                            ImageView rewardedImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (rewardedImage != null) {
                                                                // Besides the two BlurViews, this is the only lookup
                                                                // cast to a view class from outside the Android,
                                                                // AndroidX and Material libraries. A plain ImageView
                                                                // under Id.ivScaleImage fails the cast here.
                                                                id = Id.ivScaleImage;
                                                                ScaleImage scaleImage = (ScaleImage) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (scaleImage != null) {
                                                                    // Lookups 16 to 18 cover the three ll-prefixed
                                                                    // LinearLayouts; the fourth LinearLayout field,
                                                                    // editBottomControls, was already found as the
                                                                    // fourth lookup under a cl-prefixed id.
                                                                    id = Id.llEditAutoControls;
                                                                    LinearLayout autoControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (autoControls != null) {
                                                                        id = Id.llEditManualControls;
                                                                        LinearLayout manualControls = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (manualControls != null) {
                                                                            id = Id.llEditToolbar;
                                                                            LinearLayout editToolbar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (editToolbar != null) {
                                                                                // 19th lookup; reaching it means the first 18 ids
                                                                                // all resolved, and a failure here reports
                                                                                // Id.progressAiProcess.
                                                                                id = Id.progressAiProcess;
                                                                                LinearProgressIndicator aiProgressIndicator = (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (aiProgressIndicator != null) {
                                                                                    // 20th lookup, a ConstraintLayout. Together with
                                                                                    // brushOptionsWrapper and scaleWrapper it is one of
                                                                                    // three ConstraintLayout children, none of which is
                                                                                    // the root.
                                                                                    id = Id.removeBtnCL;
                                                                                    ConstraintLayout removeButtonContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (removeButtonContainer != null) {
                                                                                        id = Id.rvDetectedObjects;
                                                                                        RecyclerView detectedObjectsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (detectedObjectsList != null) {
                                                                                            id = Id.rvDetectedTexts;
                                                                                            RecyclerView detectedTextsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (detectedTextsList != null) {
                                                                                                // The two sliders are the 23rd and 24th lookups.
                                                                                                // sliderBrushOffset precedes sliderBrushSize, so a
                                                                                                // layout lacking both reports the offset id.
                                                                                                id = Id.sliderBrushOffset;
                                                                                                Slider brushOffsetSlider = (Slider) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                if (brushOffsetSlider != null) {
                                                                                                    id = Id.sliderBrushSize;
                                                                                                    Slider brushSizeSlider = (Slider) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                    if (brushSizeSlider != null) {
                                                                                                        // 25th lookup and the last view that is not a
                                                                                                        // TextView; after it only TextViews remain.
                                                                                                        id = Id.tabLayoutManualAuto;
                                                                                                        TabLayout manualAutoTabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                        if (manualAutoTabs != null) {
                                                                                                            // Twelve TextView lookups, 26th to 37th, run from
                                                                                                            // here. They follow the tv-prefixed id names
                                                                                                            // alphabetically, so tvBrushSize comes first and
                                                                                                            // tvSaveResults last.
                                                                                                            id = Id.tvBrushSize;
                                                                                                            TextView brushSizeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                            if (brushSizeText != null) {
                                                                                                                // 27th lookup; passing it confirms that every
                                                                                                                // non-text view and the brush size text exist.
                                                                                                                id = Id.tvBtnRemove;
                                                                                                                TextView removeButtonText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                if (removeButtonText != null) {
                                                                                                                    id = Id.tvCancelRemovingProcess;
                                                                                                                    TextView cancelRemovingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                    if (cancelRemovingText != null) {
                                                                                                                        // Six tvEdit-prefixed ids run from the 29th to the
                                                                                                                        // 34th lookup. If only Id.tvEditLasso is missing,
                                                                                                                        // the first 31 views are found and the message names
                                                                                                                        // it as the 32nd.
                                                                                                                        id = Id.tvEditBox;
                                                                                                                        TextView editBoxText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                        if (editBoxText != null) {
                                                                                                                            id = Id.tvEditBrush;
                                                                                                                            TextView editBrushText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                            if (editBrushText != null) {
                                                                                                                                id = Id.tvEditEraser;
                                                                                                                                TextView editEraserText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                if (editEraserText != null) {
                                                                                                                                    id = Id.tvEditLasso;
                                                                                                                                    TextView editLassoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (editLassoText != null) {
                                                                                                                                        id = Id.tvEditObjects;
                                                                                                                                        TextView editObjectsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (editObjectsText != null) {
                                                                                                                                            id = Id.tvEditTexts;
                                                                                                                                            TextView editTextsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (editTextsText != null) {
                                                                                                                                                id = Id.tvOffsetValue;
                                                                                                                                                TextView offsetValueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (offsetValueText != null) {
                                                                                                                                                    id = Id.tvProcessAiCancel;
                                                                                                                                                    TextView processAiCancelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (processAiCancelText != null) {
                                                                                                                                                        // Last lookup, the 37th; a missing Id.tvSaveResults
                                                                                                                                                        // means the other 36 views were all found, yet the
                                                                                                                                                        // binding still fails.
                                                                                                                                                        id = Id.tvSaveResults;
                                                                                                                                                        TextView saveResultsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                                                                                        // This check has no braces around its return. When
                                                                                                                                                        // it fails, control falls out of all 37 nested
                                                                                                                                                        // blocks to the throw. When it passes, the
                                                                                                                                                        // constructor receives the root cast to
                                                                                                                                                        // ConstraintLayout plus the 37 views in lookup
                                                                                                                                                        // order; that cast runs only after every lookup has
                                                                                                                                                        // succeeded.
                                                                                                                                                        if (saveResultsText != null)
                                                                                                                                                            return new EditFragmentBinding(
                                                                                                                                                                    (ConstraintLayout) view,
                                                                                                                                                                    blurView, blurViewAi, brushOptionsWrapper, editBottomControls, scaleWrapper,
                                                                                                                                                                    aiProgressContainer, progressContainer, beforeAfterImage, editCloseImage,
                                                                                                                                                                    editInfoImage, editRedoImage, editUndoImage, originalImage, rewardedImage,
                                                                                                                                                                    scaleImage, autoControls, manualControls, editToolbar, aiProgressIndicator,
                                                                                                                                                                    removeButtonContainer, detectedObjectsList, detectedTextsList,
                                                                                                                                                                    brushOffsetSlider, brushSizeSlider, manualAutoTabs, brushSizeText,
                                                                                                                                                                    removeButtonText, cancelRemovingText, editBoxText, editBrushText,
                                                                                                                                                                    editEraserText, editLassoText, editObjectsText, editTextsText,
                                                                                                                                                                    offsetValueText, processAiCancelText, saveResultsText);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry name of the failing id, so the message is readable instead of a raw
        // integer.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static EditFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params during inflation. The root is then added to it when
        // attachToParent is true, which needs a non-null parent, and bind resolves the children of
        // the new root.
        View root = inflater.inflate(Layout.orm_fragment_edit, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the view passed to bind, which is the new layout root when the binding came from
     * inflate.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
