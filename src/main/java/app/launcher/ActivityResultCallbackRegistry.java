package app.launcher;

import java.util.concurrent.Executor;

/**
 * Callbacks are registered and removed per activity class. unregisterCallback takes the class and
 * callback pair but not the executor.
 */
public interface ActivityResultCallbackRegistry {
    /**
     * Registra um callback para os resultados de uma Activity.
     * @param activity A activity à qual o callback se refere
     * @param executor Executor passado junto com o callback
     * @param callback Callback que receberá a resposta da Activity
     */
    void registerCallback(final Class activity, final Executor executor, final ActivityResultCallback callback);

    /**
     * Remove um callback registrado para uma Activity.
     * @param activity A activity à qual o callback se refere
     * @param callback Callback que receberá a resposta da Activity
     */
    void unregisterCallback(final Class activity, final ActivityResultCallback callback);

}
