package animation;

/**
 * Describes how an animated value moves over time.
 */
public interface AnimationSpec {
}
