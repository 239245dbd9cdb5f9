/*
 * Abstract data-binding base for the image selection screen. It exposes twenty view fields and a
 * view model slot, and the concrete subclass fills them and reacts to model changes. Both static
 * inflate overloads end in ViewDataBinding.inflateInternal, which creates the binding for the
 * layout; callers then pass a model to setViewModel. The short overload uses DataBindingUtil's
 * default component.
 */
package ui.binding;

import app.allevex.AlleVexViewModel;
import app.allevex.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hw.photomovie.render.GLTextureView;
import com.innovattic.rangeseekbar.RangeSeekBar;

public abstract class SelectImagesBinding extends ViewDataBinding {
   public final LinearLayout topLayout;
   public final RelativeLayout audioConfirmLayout;
   public final LinearLayout alleVexLayout;
   public final ImageView backImage;
   public final LinearLayout bottomLayout;
   public final CardView closeCard;
   public final CardView confirmCard;
   public final RecyclerView filtersList;
   public final GLTextureView previewView;
   /**
    * This is a binding object, not a view. SelectImagesBindingImpl builds it with
    * RootOnlyBinding.bind only when the loading view exists, and passes null otherwise.
    */
   public final RootOnlyBinding loadingBinding;
   public final ConstraintLayout rootLayout;
   public final FrameLayout optionsContainer;
   public final LinearLayout extraLayout;
   public final TextView rangeEndText;
   public final RangeSeekBar rangeSeekBar;
   public final TextView rangeStartText;
   public final ImageView cancelImage;
   public final CardView saveCard;
   public final TextView titleText;
   public final RecyclerView transfersList;
   /**
    * Assigned only through setViewModel and null until then; SelectImagesBindingImpl ignores every
    * click while it is null.
    */
   protected AlleVexViewModel viewModel;

   /**
    * _localFieldCount is how many observable fields the subclass tracks; SelectImagesBindingImpl
    * passes 1, for the busy LiveData.
    */
   protected SelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, RelativeLayout audioConfirmLayout, LinearLayout alleVexLayout, ImageView backImage, LinearLayout bottomLayout, CardView closeCard, CardView confirmCard, RecyclerView filtersList, GLTextureView previewView, RootOnlyBinding loadingBinding, ConstraintLayout rootLayout, FrameLayout optionsContainer, LinearLayout extraLayout, TextView rangeEndText, RangeSeekBar rangeSeekBar, TextView rangeStartText, ImageView cancelImage, CardView saveCard, TextView titleText, RecyclerView transfersList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.topLayout = topLayout;
      this.audioConfirmLayout = audioConfirmLayout;
      this.alleVexLayout = alleVexLayout;
      this.backImage = backImage;
      this.bottomLayout = bottomLayout;
      this.closeCard = closeCard;
      this.confirmCard = confirmCard;
      this.filtersList = filtersList;
      this.previewView = previewView;
      this.loadingBinding = loadingBinding;
      this.rootLayout = rootLayout;
      this.optionsContainer = optionsContainer;
      this.extraLayout = extraLayout;
      this.rangeEndText = rangeEndText;
      this.rangeSeekBar = rangeSeekBar;
      this.rangeStartText = rangeStartText;
      this.cancelImage = cancelImage;
      this.saveCard = saveCard;
      this.titleText = titleText;
      this.transfersList = transfersList;
   }

   /**
    * The implementation stores the model, marks it dirty and requests a rebind, so the view
    * updates on the next binding pass rather than at once.
    */
   public abstract void setViewModel(AlleVexViewModel viewModel);

   public static SelectImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses DataBindingUtil's default component, which may be null when none has been set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static SelectImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast assumes the binding created for vm_fragment_select_images is a
      // SelectImagesBinding, such as SelectImagesBindingImpl; any other type throws
      // ClassCastException.
      return (SelectImagesBinding) ViewDataBinding.inflateInternal(inflater, Layouts.vm_fragment_select_images, root, attachToRoot, component);
   }
}
