package kotlin.coroutines.flow;

/**
 * A container of member declarations; supertype of Declaration.
 */
public interface DeclarationContainer {
}
