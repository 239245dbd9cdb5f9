package app.functional;

/**
 * Declares a callback interface whose single run method takes and returns nothing.
 */
public interface Task2 {
    void run();
}
