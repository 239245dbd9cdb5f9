/*
 * Shows or hides two views based on two LiveData booleans from the view model. setViewModel,
 * invalidateAll and field changes all raise one dirty flag and ask for a rebind. executeBindings
 * then clears the flag, re-registers both LiveData sources and sets each view's visibility. Every
 * read and write of the flag happens inside a synchronized block on the binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pj.changebackground.collagemaker.R;

import org.greenrobot.body_editor.sticker.StickerView;

import app.resources2.CategoryViewModel;

/**
 * Data binding of the default body editor's editor screen (layout be_fragment_editor). The layout
 * binds the view model's loadingState to the loading bar and its selectedState to the opacity
 * panel; both are observed while a lifecycle owner is set.
 */
public class FragmentEditorBinding extends ViewDataBinding {
    /**
     * A plain findViewById result, looked up once in the constructor.
     */
    @NonNull
    public final TextView maleView;
    @NonNull
    public final TextView femaleView;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final SeekBar opacity;
    /**
     * Private, because only executeBindings changes its visibility.
     */
    @NonNull
    private final View loadingView;
    @NonNull
    private final View opacityPanel;

    @Nullable
    private CategoryViewModel mViewModel;
    /**
     * Starts true, so bindings count as pending before the first pass runs.
     */
    private boolean mDirty = true;

    public FragmentEditorBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two observed fields: 0 is loadingState, 1 is selectedState.
        super(component, root, 2);
        maleView = root.findViewById(R.id.maleView);
        femaleView = root.findViewById(R.id.femaleView);
        categoryList = root.findViewById(R.id.categoryList);
        stickerView = root.findViewById(R.id.stickerView);
        photoView = root.findViewById(R.id.photoView);
        opacity = root.findViewById(R.id.opacity);
        loadingView = root.findViewById(R.id.loadingView);
        opacityPanel = root.findViewById(R.id.opacityPanel);
        // Tags the root so the data binding library can map the view back to this binding.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which registers the two LiveData
        // slots.
        invalidateAll();
    }

    /**
     * The new view model takes effect on the next executeBindings. There its LiveData replaces any
     * sources registered for the old one.
     */
    public void setViewModel(@Nullable CategoryViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public CategoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The flag is set before requestRebind, so the scheduled pass sees pending work.
     */
    private void markDirty() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, so variables set through the generic variable-id path are ignored.
        // setViewModel is the only way to supply the view model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change arriving while this pass runs sets the flag again and gets
        // its own pass.
        synchronized (this) {
            mDirty = false;
        }
        CategoryViewModel viewModel = mViewModel;
        LiveData<Boolean> loading = viewModel == null ? null : viewModel.getLoadingState();
        LiveData<Boolean> selected = viewModel == null ? null : viewModel.getSelectedState();
        // Slot numbers must match the two reserved in the constructor. A null source drops the
        // observer on that slot.
        updateLiveDataRegistration(0, loading);
        updateLiveDataRegistration(1, selected);
        // safeUnbox turns a null Boolean into false. A missing view model, a missing LiveData or
        // one with no value yet all hide the view. For example, loading true and selected null
        // give loadingView VISIBLE and opacityPanel GONE.
        boolean isLoading = loading != null && safeUnbox(loading.getValue());
        boolean isSelected = selected != null && safeUnbox(selected.getValue());
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        opacityPanel.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }
}
