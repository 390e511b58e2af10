package me.tyler.mdf;

/**
 * Each write either adds a node or edits an existing one with that name, so names stay unique
 * among siblings. The method chosen fixes the node's data type. writeCompressedString stores the
 * same text as writeString but in compressed form. Canvas and null nodes carry no value. Every
 * write returns the resulting node, and since Node is itself Writeable, children can be written
 * under it.
 */
public interface Writeable {

    /**
     * Add/Edit a new Integer Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeInt(String name, int value);

    /**
     * Add/Edit a new Short Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeShort(String name, short value);

    /**
     * Add/Edit a new Float Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeFloat(String name, float value);

    /**
     * Add/Edit a new Double Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeDouble(String name, double value);

    /**
     * Add/Edit a new String Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeString(String name, String value);

    /**
     * Add/Edit a new compressed String Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeCompressedString(String name, String value);

    /**
     * Add/Edit a new Vector Node
     *
     * @param name         The name of the new node
     * @param vectorValue The value of the node
     * @return The created node
     */
    public abstract Node writeVector(String name, MapleVector vectorValue);

    /**
     * Add/Edit a new byte node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeByte(String name, byte value);

    /**
     * Add/Edit a new Long Node
     *
     * @param name  The name of the new node
     * @param value The value of the node
     * @return The created node
     */
    public abstract Node writeLong(String name, long value);

    /**
     * Add/Edit a new Canvas Node
     *
     * @param name The name of the new node
     * @return The created node
     */
    public abstract Node writeCanvasNode(String name);

    /**
     * Add/Edit a new Null Node
     *
     * @param name The name of the new node
     * @return The created node
     */
    public abstract Node writeNullNode(String name);
}
