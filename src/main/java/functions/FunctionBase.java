package functions;

/**
 * A function value that reports how many arguments it takes.
 */
public interface FunctionBase extends kotlin.Function {
    int getArity();
}
