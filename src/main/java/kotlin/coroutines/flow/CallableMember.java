/*
 * Describes something that can be invoked: call takes positional arguments, callBy takes a map of
 * arguments, and the getters expose its signature, visibility and modifier flags.
 */
package kotlin.coroutines.flow;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
