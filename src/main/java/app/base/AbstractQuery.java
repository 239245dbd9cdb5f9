/*
 * Declares an empty abstract base class with no members of its own.
 */
package app.base;

public abstract class AbstractQuery {
}
