/*
 * Keeps a tree of named, typed values: each node holds a type, an untyped value and its children
 * by name in insertion order. Every typed write goes through one helper that creates or reuses the
 * child and returns it, so chained writes nest deeper. Reads look up a direct child and fall back
 * to a default only when it is absent. Otherwise the node's conversion helpers turn whatever value
 * it holds into the wanted form, parsing text as a number and inflating compressed text. They
 * throw InvalidTypeException when they can't.
 */
package me.tyler.mdf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * A generic Node in a MapleDataFile: a name, a data type, a value and
 * uniquely named children kept in the order they were written.
 *
 */
public class MapleNode implements Node {

    private final String name;
    private MapleDataType type = MapleDataType.NULL;
    private Object value;
    /**
     * Name to child in first-write order; a rewrite keeps a child's place.
     */
    private final Map<String, Node> children = new LinkedHashMap<>();

    /**
     * Creates a null node with no value and no children.
     *
     * @param name The name of the node
     */
    MapleNode(String name) {
        this.name = name;
    }

    private Node write(String name, MapleDataType type, Object value) {
        // An existing child of that name is reused, so a rewrite changes its type and value but
        // keeps its children, identity and position.
        Node node = children.computeIfAbsent(name, MapleNode::new);
        node.setType(type);
        node.setValue(value);
        return node;
    }

    @Override
    public Node writeInt(String name, int value) {
        return write(name, MapleDataType.INT, value);
    }

    @Override
    public Node writeShort(String name, short value) {
        return write(name, MapleDataType.SHORT, value);
    }

    @Override
    public Node writeFloat(String name, float value) {
        return write(name, MapleDataType.FLOAT, value);
    }

    @Override
    public Node writeDouble(String name, double value) {
        return write(name, MapleDataType.DOUBLE, value);
    }

    @Override
    public Node writeString(String name, String value) {
        return write(name, MapleDataType.STRING, value);
    }

    @Override
    public Node writeCompressedString(String name, String value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the deflater finishes the stream, so out holds complete data only after the
        // block; a null value throws before any node is written.
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return write(name, MapleDataType.COMPRESSED_STRING, out.toByteArray());
    }

    @Override
    public Node writeVector(String name, MapleVector vectorValue) {
        return write(name, MapleDataType.VECTOR, vectorValue);
    }

    @Override
    public Node writeByte(String name, byte value) {
        return write(name, MapleDataType.BYTE, value);
    }

    @Override
    public Node writeLong(String name, long value) {
        return write(name, MapleDataType.LONG, value);
    }

    @Override
    public Node writeCanvasNode(String name) {
        // Holds no value; rewriting an existing name this way clears its value but keeps its
        // children.
        return write(name, MapleDataType.CANVAS, null);
    }

    @Override
    public Node writeNullNode(String name) {
        return write(name, MapleDataType.NULL, null);
    }

    @Override
    public Node readNode(String nodeId) {
        return children.get(nodeId);
    }

    private <R> R read(String nodeId, Function<Node, R> cast, R defaultValue) {
        Node node = readNode(nodeId);
        // The default covers only a missing child; a present child with no value still reads as
        // zero or empty text, and an unreadable one throws.
        return node == null ? defaultValue : cast.apply(node);
    }

    @Override
    public long readLong(String nodeId) {
        return read(nodeId, Node::longValue, 0L);
    }

    @Override
    public int readInt(String nodeId) {
        return readInt(nodeId, 0);
    }

    @Override
    public int readInt(String nodeId, int defaultValue) {
        return read(nodeId, Node::intValue, defaultValue);
    }

    @Override
    public short readShort(String nodeId) {
        return readShort(nodeId, (short) 0);
    }

    @Override
    public short readShort(String nodeId, short defaultValue) {
        return read(nodeId, Node::shortValue, defaultValue);
    }

    @Override
    public byte readByte(String nodeId) {
        return readByte(nodeId, (byte) 0);
    }

    @Override
    public byte readByte(String nodeId, byte defaultValue) {
        return read(nodeId, Node::byteValue, defaultValue);
    }

    @Override
    public float readFloat(String nodeId) {
        return read(nodeId, Node::floatValue, 0f);
    }

    @Override
    public double readDouble(String nodeId) {
        return read(nodeId, Node::doubleValue, 0d);
    }

    @Override
    public String readString(String nodeId) {
        return readString(nodeId, "");
    }

    @Override
    public String readString(String nodeId, String defaultString) {
        return read(nodeId, Node::stringValue, defaultString);
    }

    @Override
    public MapleVector readVector(String nodeId) {
        // A new zero vector on each call, so callers never share the default.
        return read(nodeId, Node::vectorValue, new MapleVector(0, 0));
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Collection<Node> getChildren() {
        // A view of the map's values, so later writes and deletes show through it.
        return children.values();
    }

    @Override
    public Node getChild(String name) {
        return children.get(name);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Value and type are set independently and nothing checks that they match; conversions go by
     * the value's class.
     */
    @Override
    public void setValue(Object newValue) {
        value = newValue;
    }

    @Override
    public void setType(MapleDataType type) {
        this.type = type;
    }

    @Override
    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    @Override
    public void dispose() {
        // Children are disposed before the map is cleared, so a child still held elsewhere is
        // emptied too; name and type stay.
        children.values().forEach(Node::dispose);
        children.clear();
        value = null;
    }

    @Override
    public MapleDataType getType() {
        return type;
    }

    private InvalidTypeException invalid(MapleDataType wanted) {
        return new InvalidTypeException("Node '" + name + "' of type " + type + " can't be read as " + wanted);
    }

    /**
     * @return The value as a number: zero when there is none, or its text read as a number
     */
    private Number number(MapleDataType wanted) {
        // No value counts as zero, e.g. after dispose.
        if (value == null) {
            return 0;
        }
        // A stored number is returned as is, so narrowing follows Number: a Double 2.75 gives int
        // 2.
        if (value instanceof Number number) {
            return number;
        }
        try {
            // Other values go through stringValue and are parsed after trimming, e.g. " 120 "
            // becomes 120; compressed text is inflated first, while a vector or text that is no
            // number ends in InvalidTypeException.
            return new BigDecimal(stringValue().trim());
        } catch (RuntimeException e) {
            throw invalid(wanted);
        }
    }

    @Override
    public long longValue() {
        return number(MapleDataType.LONG).longValue();
    }

    @Override
    public int intValue() {
        return number(MapleDataType.INT).intValue();
    }

    @Override
    public short shortValue() {
        return number(MapleDataType.SHORT).shortValue();
    }

    @Override
    public byte byteValue() {
        // Narrowing keeps only the low bits, e.g. text "300" reads as byte 44.
        return number(MapleDataType.BYTE).byteValue();
    }

    @Override
    public MapleVector vectorValue() {
        if (value == null) {
            return new MapleVector(0, 0);
        }
        if (value instanceof MapleVector vector) {
            return vector;
        }
        throw invalid(MapleDataType.VECTOR);
    }

    @Override
    public String stringValue() {
        if (value == null) {
            return "";
        }
        // Numbers print through toString, e.g. Double 2.75 as "2.75".
        if (value instanceof String || value instanceof Number) {
            return value.toString();
        }
        // Only a compressed-string node's bytes are inflated; a byte array under another type is
        // refused.
        if (type == MapleDataType.COMPRESSED_STRING && value instanceof byte[] compressed) {
            try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(compressed))) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw invalid(MapleDataType.STRING);
            }
        }
        throw invalid(MapleDataType.STRING);
    }

    @Override
    public float floatValue() {
        return number(MapleDataType.FLOAT).floatValue();
    }

    @Override
    public double doubleValue() {
        return number(MapleDataType.DOUBLE).doubleValue();
    }

    @Override
    public void deleteNode(String nodeName) {
        // Removes the whole subtree at once; an unknown name does nothing, and removed nodes are
        // not disposed.
        children.remove(nodeName);
    }

    @Override
    public int countAllChildren() {
        int count = 0;
        for (Node child : children.values()) {
            // Counts every descendant but not this node: each child plus all below it.
            count += 1 + child.countAllChildren();
        }
        return count;
    }

    @Override
    public int countAllChildren(MapleDataType type) {
        int count = 0;
        for (Node child : children.values()) {
            // Only descendants are matched, and the search goes through non-matching children too,
            // so a STRING under a CANVAS counts.
            count += (child.getType() == type ? 1 : 0) + child.countAllChildren(type);
        }
        return count;
    }

    @Override
    public int compareTo(Node other) {
        // Orders by name alone, so two nodes of one name compare equal whatever they hold.
        return name.compareTo(other.getName());
    }

    @Override
    public Iterator<Node> iterator() {
        return children.values().iterator();
    }

}
