/*
 * Binds the image selection screen to an AlleVexViewModel. The constructor pulls 27 views out of
 * the layout, clears their tags, creates ten click callbacks and calls invalidateAll to schedule
 * the first pass. Every state change sets bits in dirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, observes the model's busy LiveData and switches
 * four containers between visible and hidden, attaching click listeners only on a full rebind.
 * Clicks come back through onCallbackClick, which forwards to whatever model is set at that
 * moment.
 */
package ui.binding;

import app.allevex.AlleVexViewModel;
import app.allevex.BindingIds;
import app.allevex.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.hw.photomovie.render.GLTextureView;
import com.innovattic.rangeseekbar.RangeSeekBar;

public class SelectImagesBindingImpl extends SelectImagesBinding implements ClickCallback.Listener {
   /**
    * No included layouts are registered for mapBindings. The loading view in slot 14 is wrapped by
    * RootOnlyBinding.bind in the constructor instead.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Maps view ids to slots 14 to 26 of the bindings array. Slots 0 to 13 are the tagged views
    * whose tags the constructor clears.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Pending-work bits, read and written only inside synchronized(this). Value 1 means the busy
    * LiveData changed, 2 means the view model was replaced, and 4 means a full rebind that also
    * attaches click listeners.
    */
   private long dirtyFlags;
   private final TextView cancelText;
   private final TextView confirmText;
   private final RelativeLayout audioLayout;
   private final LinearLayout trimStartLayout;
   private final LinearLayout trimEndLayout;
   private final LinearLayout transfersLayout;
   private final TextView audioTitleText;
   /**
    * Each listener is a ClickCallback that carries a source id from 1 to 10; onCallbackClick
    * switches on that id.
    */
   private final View.OnClickListener cancelClickListener;
   private final View.OnClickListener transfersClickListener;
   private final View.OnClickListener trimStartClickListener;
   private final View.OnClickListener previewClickListener;
   private final View.OnClickListener confirmClickListener;
   private final View.OnClickListener cancelImageClickListener;
   private final View.OnClickListener audioTitleClickListener;
   private final View.OnClickListener trimEndClickListener;
   private final View.OnClickListener topClickListener;
   private final View.OnClickListener backClickListener;

   static {
      // For example, the loading layout's view lands in bindings[14], and the save card in
      // bindings[26].
      viewsWithIds.put(ViewIds.loadingLayout, 14);
      viewsWithIds.put(ViewIds.textView, 15);
      viewsWithIds.put(ViewIds.alleVexLL, 16);
      viewsWithIds.put(ViewIds.rangeSeekBar, 17);
      viewsWithIds.put(ViewIds.rangeStart, 18);
      viewsWithIds.put(ViewIds.rangeEnd, 19);
      viewsWithIds.put(ViewIds.audioConfirmRL, 20);
      viewsWithIds.put(ViewIds.closeCV, 21);
      viewsWithIds.put(ViewIds.confirmCV, 22);
      viewsWithIds.put(ViewIds.optionsContainer, 23);
      viewsWithIds.put(ViewIds.transfersRV, 24);
      viewsWithIds.put(ViewIds.filtersRV, 25);
      viewsWithIds.put(ViewIds.saveCV, 26);
   }

   public SelectImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 27 is the size of the bindings array: tagged views fill slots 0 to 13 and the ids above
      // fill 14 to 26. The array is then unpacked by the private constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewsWithIds));
   }

   private SelectImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each view comes from a fixed slot: bindings[0] is the root ConstraintLayout and
      // bindings[1] is backImage. An absent view reaches its field as null. Slot 14 is the
      // exception: it is wrapped in a RootOnlyBinding only when present. The 1 is the single
      // observed field, busy.
      super(bindingComponent, root, 1, (LinearLayout)bindings[4], (RelativeLayout)bindings[20], (LinearLayout)bindings[16], (ImageView)bindings[1], (LinearLayout)bindings[11], (CardView)bindings[21], (CardView)bindings[22], (RecyclerView)bindings[25], (GLTextureView)bindings[2], bindings[14] != null ? RootOnlyBinding.bind((View)bindings[14]) : null, (ConstraintLayout)bindings[0], (FrameLayout)bindings[23], (LinearLayout)bindings[5], (TextView)bindings[19], (RangeSeekBar)bindings[17], (TextView)bindings[18], (ImageView)bindings[12], (CardView)bindings[26], (TextView)bindings[15], (RecyclerView)bindings[24]);
      // This value is overwritten by invalidateAll at the end of the constructor, which sets the
      // flags to exactly 4.
      this.dirtyFlags = -1L;
      // Clearing each tag removes the binding marker the layout gave that view. setRootTag then
      // tags the root with this binding so it can be found from the view.
      this.topLayout.setTag(null);
      this.backImage.setTag(null);
      this.bottomLayout.setTag(null);
      this.previewView.setTag(null);
      this.rootLayout.setTag(null);
      this.cancelText = (TextView)bindings[10];
      this.cancelText.setTag(null);
      this.confirmText = (TextView)bindings[13];
      this.confirmText.setTag(null);
      this.audioLayout = (RelativeLayout)bindings[3];
      this.audioLayout.setTag(null);
      this.trimStartLayout = (LinearLayout)bindings[6];
      this.trimStartLayout.setTag(null);
      this.trimEndLayout = (LinearLayout)bindings[7];
      this.trimEndLayout.setTag(null);
      this.transfersLayout = (LinearLayout)bindings[8];
      this.transfersLayout.setTag(null);
      this.audioTitleText = (TextView)bindings[9];
      this.audioTitleText.setTag(null);
      this.extraLayout.setTag(null);
      this.cancelImage.setTag(null);
      this.setRootTag(root);
      // The integer is the source id passed back to onCallbackClick. For example, 8 on cancelText
      // leads to trimAudio, and 1 on backImage leads to closeFragment.
      this.cancelClickListener = new ClickCallback(this, 8);
      this.transfersClickListener = new ClickCallback(this, 6);
      this.trimStartClickListener = new ClickCallback(this, 4);
      this.previewClickListener = new ClickCallback(this, 2);
      this.confirmClickListener = new ClickCallback(this, 10);
      this.cancelImageClickListener = new ClickCallback(this, 9);
      this.audioTitleClickListener = new ClickCallback(this, 7);
      this.trimEndClickListener = new ClickCallback(this, 5);
      this.topClickListener = new ClickCallback(this, 3);
      this.backClickListener = new ClickCallback(this, 1);
      // Sets the flags to 4 and schedules the first executeBindings, which attaches the listeners
      // and computes the visibilities.
      this.invalidateAll();
   }

   /**
    * Called for local field 0, the busy LiveData. It sets bit 1 only when fieldId equals
    * BindingIds.all, and returns true exactly then, so the base class knows a rebind is needed.
    */
   private boolean onViewModelChanged(MutableLiveData busy, int fieldId) {
      if (fieldId != BindingIds.all) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public void setViewModel(AlleVexViewModel viewModel) {
      // The field is assigned before bit 2 is set. The next executeBindings therefore registers
      // the busy LiveData of this model in place of the old one.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BindingIds.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so changes that arrive while bindings run
      // set fresh bits and trigger another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AlleVexViewModel viewModel = this.viewModel;
      // Mask 7 covers values 1, 2 and 4: busy changed, model replaced or full rebind. Any of the
      // three recomputes both visibility values.
      long dirtyFlagsOrWhereBusyExpr80or40 = dirtyFlags & 7L;
      int viewModelBusyViewGONEViewVISIBLE = 0;
      int viewModelBusyViewVISIBLEViewGONE = 0;
      if (dirtyFlagsOrWhereBusyExpr80or40 != 0L) {
         LiveData busy;
         if (viewModel != null) {
            busy = viewModel.getBusy();
         } else {
            busy = null;
         }

         // Slot 0 now observes this busy LiveData. Passing null when there is no model drops any
         // earlier observation, so an old model's LiveData no longer marks this binding dirty.
         updateLiveDataRegistration(0, busy);
         Boolean busyValue = null;
         if (busy != null) {
            busyValue = (Boolean)busy.getValue();
         }

         // safeUnbox turns a null Boolean into false, so a missing model or an unset LiveData
         // counts as not busy.
         boolean busyViewModelBusyValue = ViewDataBinding.safeUnbox(busyValue);
         if (dirtyFlagsOrWhereBusyExpr80or40 != 0L) {
            if (busyViewModelBusyValue) {
               dirtyFlags |= 80L;
            } else {
               dirtyFlags |= 40L;
            }
         }

         // These are View visibility values: 8 is GONE, 4 is INVISIBLE and 0 is VISIBLE. When
         // busy, the first value is 8 and the second 0; when not busy, the first is 0 and the
         // second 4.
         if (busyViewModelBusyValue) {
            viewModelBusyViewGONEViewVISIBLE = 8;
         }

         if (!busyViewModelBusyValue) {
            viewModelBusyViewVISIBLEViewGONE = 4;
         }
      }

      // Listeners are attached only when bit 4 is set, that is after invalidateAll. A model change
      // alone does not reattach them, and none is needed because each click reads this.viewModel
      // at the moment it happens.
      if ((dirtyFlags & 4L) != 0L) {
         this.topLayout.setOnClickListener(this.topClickListener);
         this.backImage.setOnClickListener(this.backClickListener);
         this.previewView.setOnClickListener(this.previewClickListener);
         this.cancelText.setOnClickListener(this.cancelClickListener);
         this.confirmText.setOnClickListener(this.confirmClickListener);
         this.trimStartLayout.setOnClickListener(this.trimStartClickListener);
         this.trimEndLayout.setOnClickListener(this.trimEndClickListener);
         this.transfersLayout.setOnClickListener(this.transfersClickListener);
         this.audioTitleText.setOnClickListener(this.audioTitleClickListener);
         this.cancelImage.setOnClickListener(this.cancelImageClickListener);
      }

      // When busy, topLayout and audioLayout become GONE while bottomLayout and extraLayout are
      // VISIBLE. When not busy, the first pair is VISIBLE and the second INVISIBLE.
      if ((dirtyFlags & 7L) != 0L) {
         this.topLayout.setVisibility(viewModelBusyViewGONEViewVISIBLE);
         this.bottomLayout.setVisibility(viewModelBusyViewVISIBLEViewGONE);
         this.audioLayout.setVisibility(viewModelBusyViewGONEViewVISIBLE);
         this.extraLayout.setVisibility(viewModelBusyViewVISIBLEViewGONE);
      }

   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // The flags are assigned rather than ORed, so pending bits 1 and 2 are replaced by 4.
         // Mask 7 includes 4, so visibilities are still recomputed on the next pass.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only the viewModel variable is handled, and any other id returns false to say nothing was
      // set. A value of the wrong type throws ClassCastException at the cast.
      if (variableId == BindingIds.viewModel) {
         this.setViewModel((AlleVexViewModel)variable);
         return true;
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any non-zero bit means executeBindings still has work to do.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the busy LiveData registered in executeBindings; no other field is
      // observed, so every other id returns false.
      switch (localFieldId) {
         case 0:
            return this.onViewModelChanged((MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public final void onCallbackClick(int sourceId, View clickedView) {
      AlleVexViewModel viewModel;
      switch (sourceId) {
         case 1:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.closeFragment();
            }
            break;
         case 2:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.dismissOptions();
            }
            break;
         case 3:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.pickImages();
            }
            break;
         case 4:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.showFilterOptions();
            }
            break;
         case 5:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.showTransitionOptions();
            }
            break;
         case 6:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onTrimRequested();
            }
            break;
         case 7:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.resetLayout();
            }
            break;
         case 8:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.trimAudio();
            }
            break;
         case 9:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.checkPermissions();
            }
            break;
         case 10:
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onStart();
            }
            break;
         default:
            break;
      }
   }
}
