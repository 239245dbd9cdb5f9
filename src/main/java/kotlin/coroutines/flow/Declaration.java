package kotlin.coroutines.flow;

/**
 * Joins DeclarationContainer, Annotated and Classifier; matchesValue accepts any untyped Object.
 */
public interface Declaration extends DeclarationContainer, Annotated, Classifier {

    boolean matchesValue(Object value);

    String getName();

    String getPath();
}
