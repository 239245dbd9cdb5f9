/*
 * Supplies the ContainerBinding views by letting mapBindings scan the inflated tree into a
 * three-slot array. After that it only tracks whether a rebind is pending, because it has no
 * variables or observed fields to apply.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.Id;

public class ContainerBindingImpl extends ContainerBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to array slots for mapBindings: Id.fragmentContainerViewMA fills slot 1 and
	 * Id.bottomContainer fills slot 2.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(Id.fragmentContainerViewMA, 1);
		sViewsWithIds.put(Id.bottomContainer, 2);
	}
	// dirty flag
	private long mDirtyFlags = -1;
	public ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
	private ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 has no id entry, so mapBindings fills it from a view tag; that view becomes
        // controlsContainer and its tag is cleared right after. A local field count of 0 means no
        // observables are registered.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.controlsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * There is nothing to bind, so it only clears the flags; hasPendingBindings then returns false
     * until invalidateAll sets them to 1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and writes of mDirtyFlags are synchronized on this, keeping executeBindings,
            // hasPendingBindings and invalidateAll consistent across threads.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
