/*
 * Adds function-only modifier flags to a callable member and declares isSuspend again, overriding
 * CallableMember's declaration.
 */
package kotlin.coroutines.flow;

import functions.FunctionBase;

public interface FunctionMember extends CallableMember, FunctionBase {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
