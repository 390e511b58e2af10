package me.tyler.mdf;

/**
 * This exception is thrown at runtime whenever a node type conversion fails.
 *
 */
public class InvalidTypeException extends RuntimeException {

    /**
     * Generated ID; keep it fixed so serialized forms stay compatible.
     */
    private static final long serialVersionUID = -7433188747223047581L;

    /**
     * Protected, so only this package or subclasses can raise it.
     */
    protected InvalidTypeException(String msg) {
        super(msg);
    }

}
