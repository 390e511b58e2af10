/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package me.tyler.mdf;

public class NodeParseException extends RuntimeException {

    private static final long serialVersionUID = -6333246936845532371L;

    public NodeParseException(String message) {
        super(message);
    }
}
