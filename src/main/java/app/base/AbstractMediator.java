/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package app.base;

public abstract class AbstractMediator {
}
