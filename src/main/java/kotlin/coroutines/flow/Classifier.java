package kotlin.coroutines.flow;

/**
 * What a TypeRef refers to, such as a Declaration.
 */
public interface Classifier {
}
