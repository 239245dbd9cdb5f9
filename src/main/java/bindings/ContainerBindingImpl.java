package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.m_2;
import androidx.fragment.app.FragmentContainerView;

import app.resources.Id;

public class ContainerBindingImpl extends ContainerBinding {
	private static final m_2.i_2 sIncludes = null;
	/**
	 * Maps child ids to slots 1 and 2 of the bindings array. Slot 0 is not in the map and fills
	 * controlsContainer. That is why the array size passed below is 3.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(Id.fragmentContainerViewMA, 1);
		sViewsWithIds.put(Id.bottomContainer, 2);
	}
	// dirty flag
	private long mDirtyFlags = -1;
	public ContainerBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
	private ContainerBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.controlsContainer.setTag(null);
        I(root);
        v();
    }
    @Override
    protected void k() {
        synchronized(this) {
            // Reads and writes of mDirtyFlags are synchronized on this, keeping k, t and v
            // consistent across threads.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean t() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void v() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        D();
    }
    @Override
    protected boolean z(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
