package kotlin.coroutines.flow;

/**
 * Joins SubscriptionState, Annotated and Classifier; matchesValue accepts any untyped Object.
 */
public interface Declaration extends SubscriptionState, Annotated, Classifier {

    boolean matchesValue(Object value);

    String getName();

    String getPath();
}
