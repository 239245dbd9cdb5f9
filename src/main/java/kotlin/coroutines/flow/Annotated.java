package kotlin.coroutines.flow;

import java.util.List;

/**
 * An element that carries annotations.
 */
public interface Annotated {
    List getAnnotations();
}
