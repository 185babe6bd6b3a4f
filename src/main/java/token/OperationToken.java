package token;

/**
 * A token that an operation holds while something still uses it. Each token is told apart from
 * the others by identity alone.
 */
public final class OperationToken {
}
