/*
 * Describes one use of a type: its classifier, its type arguments and whether it is marked
 * nullable.
 */
package kotlin.coroutines.flow;

import java.util.List;

public interface TypeRef extends Annotated {

    boolean isMarkedNullable();

    Classifier getClassifier();

    List getArguments();
}
