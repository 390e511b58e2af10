package me.tyler.mdf;

/**
 * Lookups by node name that report a missing node without throwing. readNode gives null, numeric
 * reads give zero, and string and vector reads give an empty value. The two-argument forms return
 * the supplied default instead. Only int, short, byte and String have default overloads. A caller
 * needing a nonzero fallback for long, float, double or vector must check readNode for null first.
 * Zero from a single-argument read cannot tell a stored zero from an absent node.
 */
public interface Readable {

    /**
     * Gets a node representing the request ID
     *
     * @param nodeId The name of the node
     * @return If found or null if no node
     */
    Node readNode(String nodeId);

    /**
     * Gets an {@link Long} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract long readLong(String nodeId);

    /**
     * Gets an {@link Integer} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract int readInt(String nodeId);

    /**
     * Gets an {@link Integer} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or default if no node
     */
    public abstract int readInt(String nodeId, int defaultValue);

    /**
     * Gets an {@link Short} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract short readShort(String nodeId);

    /**
     * Gets an {@link Short} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or defaultValue if no node
     */
    public abstract short readShort(String nodeId, short defaultValue);

    /**
     * Gets an {@link Byte} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract byte readByte(String nodeId);

    /**
     * Gets an {@link Byte} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or defaultValue if no node
     */
    public abstract byte readByte(String nodeId, byte defaultValue);

    /**
     * Gets an {@link Float} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract float readFloat(String nodeId);

    /**
     * Gets an {@link Double} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or zero if no node
     */
    public abstract double readDouble(String nodeId);

    /**
     * Gets an {@link String} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or empty if no node
     */
    public abstract String readString(String nodeId);


    /**
     * Gets an {@link String} representing the request ID
     *
     * @param nodeId The name of the node
     * @param defaultString If the node not found
     * @return if found or defaultString if no node
     */
    public abstract String readString(String nodeId, String defaultString);

    /**
     * Gets an {@link MapleVector} representing the request ID
     *
     * @param nodeId The name of the node
     * @return if found or empty if no node
     */
    public abstract MapleVector readVector(String nodeId);
}
