/*
 * Declares an empty abstract base class that declares no fields or methods.
 */
package app.base;

public abstract class AbstractResolver {
}
