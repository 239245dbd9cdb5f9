/*
 * Keeps one boolean flag in an androidx ViewModel; it reads false until setEnabled changes it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
