package me.tyler.mdf;

import java.util.Collection;

/**
 * Represents a generic Node in a MapleDataFile
 *
 */
public interface Node extends Writeable, Readable, Comparable<Node>, Iterable<Node> {


    /**
     * Get a raw, uncasted value of this node
     * {@link #longValue() , intValue(), ...}
     *
     * @return A raw, uncasted value
     */
    public abstract Object getValue();

    /**
     * Get the List of child nodes
     *
     * @return The collection of child nodes
     */
    public abstract Collection<Node> getChildren();

    /**
     * Get a single node that is a child of this node
     *
     * @param name The name of the child node
     * @return The child node associated with the name
     */
    public abstract Node getChild(String name);

    /**
     * @return the unique name of this node within the parent name and its siblings
     */
    public abstract String getName();

    /**
     * Set the value of this node
     *
     * @param newValue The new value of this node
     */
    public abstract void setValue(Object newValue);

    /**
     * Set the data type of this node.
     * This will not change this nodes value, it will only tell
     * the program how to interpret this nodes value
     *
     * @param type The new data type
     */
    public abstract void setType(MapleDataType type);

    /**
     * Determine if this has a child with a given name
     *
     * @param name The name of the child
     * @return if this node has the child
     */
    public abstract boolean hasChild(String name);

    /**
     * After calling this method this class is useless.
     * However this will help prevent exceptions from being thrown if this
     * node is accessed after it has been disposed.
     */
    public abstract void dispose();

    /**
     * Get the Data Type of this node.
     * The {@link MapleDataType} Represents how the parser intends this
     * node to be interpreted.
     *
     * @return The data type
     */
    public abstract MapleDataType getType();

    //--------------- Easy Integer helpers --------------------

    /**
     * Returns the long value of this node
     *
     * @return The long value
     */
    public abstract long longValue();

    /**
     * Returns the integer value
     *
     * @return The int value
     */
    public abstract int intValue();


    //--------------- Easy Short helpers ----------------------


    /**
     * Returns the short integer value
     *
     * @return The short int value
     */
    public abstract short shortValue();


    //--------------------- Helpers --------------------------

    /**
     * Returns the byte integer value
     *
     * @return The byte value
     */
    public abstract byte byteValue();

    /**
     * Get the cast value as a {@link MapleVector}
     *
     * @return The vector value
     */
    public abstract MapleVector vectorValue();

    /**
     * Get the cast value as a {@link String}
     *
     * @return The string value
     */
    public abstract String stringValue();

    /**
     * Gets the cast float value
     * @return The float value
     */
    public abstract float floatValue();

    /**
     * Gets the cast double value
     *
     * @return The double value
     */
    public abstract double doubleValue();

    /**
     * Removes a node from this node if it exists
     *
     * @param nodeName The name of the node to remove
     */
    public abstract void deleteNode(String nodeName);

    /**
     * Counts how many children decedent nodes (children, children's children, ect.) of this node exist
     * @return The reported amount of children
     */
    public abstract int countAllChildren();

    /**
     * Counts how many children decedent nodes (children, children's children, ect.) of this node exist
     * that match a given type
     * @param type The type to match by
     * @return The reported amount of children
     */
    public abstract int countAllChildren(MapleDataType type);

}
