package app.viewmodel;

import androidx.lifecycle.b0_2;

/**
 * Holds one flag that starts false; setEnabled only stores it and notifies nothing.
 */
public final class FlagViewModel extends b0_2 {
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
