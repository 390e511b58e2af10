/*
 * Exercises one node tree per test: nested typed writes, rewrites in place, reads with defaults,
 * conversions between numbers and text and their errors. It also covers compressed round trips,
 * ordering, counting, deleting and disposing. Each test starts from a fresh empty root, since
 * JUnit makes a new instance per test method.
 */
package me.tyler.mdf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MapleNodeTest {

    private final Node root = new MapleDataFile(new File("test.mdf")).getRootNode();

    @Test
    void writesTypedChildrenNestedUnderAnyNode() {
        Node icon = root.writeCanvasNode("icon");
        // writeShort returns the width node, so note becomes width's child, not icon's.
        icon.writeShort("width", (short) 32).writeNullNode("note");
        assertEquals(MapleDataType.CANVAS, root.getChild("icon").getType());
        assertEquals(MapleDataType.SHORT, icon.getChild("width").getType());
        assertEquals(32, icon.getChild("width").intValue());
        assertNull(icon.getChild("width").getChild("note").getValue());
    }

    @Test
    void rewriteEditsInPlaceAndChangesType() {
        Node first = root.writeInt("x", 1);
        first.writeInt("child", 2);
        Node second = root.writeString("x", "two");
        assertSame(first, second);
        assertEquals(MapleDataType.STRING, second.getType());
        assertEquals("two", second.getValue());
        assertTrue(second.hasChild("child"));
        assertEquals(1, root.getChildren().size());
    }

    @Test
    void readsByNameWithFallbacks() {
        // 2 to the 40th is 1099511627776, beyond int range, so it needs the long read to come back
        // whole.
        root.writeLong("big", 1L << 40);
        root.writeVector("origin", new MapleVector(3, -4));
        assertEquals(1L << 40, root.readLong("big"));
        assertEquals(-4, root.readVector("origin").getY());
        assertNull(root.readNode("none"));
        // Missing names give zero, empty text and a zero vector unless a default is passed.
        assertEquals(0, root.readInt("none"));
        assertEquals(0, root.readDouble("none"));
        assertEquals("", root.readString("none"));
        assertEquals(0, root.readVector("none").getX());
        assertEquals(9, root.readInt("none", 9));
        assertEquals((short) 8, root.readShort("none", (short) 8));
        assertEquals("fallback", root.readString("none", "fallback"));
    }

    @Test
    void castHelpersConvertNumbersAndNumericText() {
        Node node = root.writeDouble("d", 2.75);
        assertEquals(2.75, node.getValue());
        assertEquals(2, node.intValue());
        assertEquals(2.75f, node.floatValue());
        assertEquals("2.75", node.stringValue());
        // Changing the type leaves the value alone, and a new value leaves the type alone.
        node.setType(MapleDataType.BYTE);
        assertEquals(2.75, node.getValue());
        node.setValue(" 120 ");
        assertEquals(MapleDataType.BYTE, node.getType());
        // The text is trimmed and parsed, so " 120 " reads as byte 120.
        assertEquals((byte) 120, node.byteValue());
    }

    @Test
    void failedConversionThrowsInvalidType() {
        Node text = root.writeString("text", "abc");
        InvalidTypeException e = assertThrows(InvalidTypeException.class, text::intValue);
        assertTrue(e.getMessage().contains("text"));
        assertThrows(InvalidTypeException.class, text::vectorValue);
        assertThrows(InvalidTypeException.class, root.writeVector("v", new MapleVector(1, 1))::stringValue);
    }

    @Test
    void compressedTextComesBackWhole() {
        // Each é takes two UTF-8 bytes, so 500 of them make 1000 bytes plus 4 for " end", yet the
        // repeats compress below the 504 characters.
        String text = "é".repeat(500) + " end";
        Node node = root.writeCompressedString("c", text);
        assertTrue(node.getValue() instanceof byte[]);
        assertTrue(((byte[]) node.getValue()).length < text.length());
        assertEquals(text, root.readString("c"));
    }

    @Test
    void navigatesChildrenInOrderAndSortsByName() {
        root.writeInt("b", 1);
        root.writeInt("a", 2);
        List<Node> children = new ArrayList<>();
        root.forEach(children::add);
        assertEquals("b", children.get(0).getName());
        assertEquals(children, new ArrayList<>(root.getChildren()));
        assertTrue(root.hasChild("a"));
        assertFalse(root.hasChild("c"));
        assertNull(root.getChild("c"));
        // A null comparator sorts by compareTo, that is by name, putting "a" first.
        children.sort(null);
        assertEquals("a", children.get(0).getName());
    }

    @Test
    void deletesAndCountsDescendants() {
        // Each write returns the written node, so this builds the chain icon, a, b; with name that
        // makes 4 nodes, 3 of them strings.
        root.writeCanvasNode("icon").writeString("a", "1").writeString("b", "2");
        root.writeString("name", "n");
        assertEquals(4, root.countAllChildren());
        assertEquals(3, root.countAllChildren(MapleDataType.STRING));
        root.deleteNode("icon");
        root.deleteNode("missing");
        // Deleting icon drops a and b with it; the unknown name changes nothing.
        assertEquals(1, root.countAllChildren());
        assertFalse(root.hasChild("icon"));
    }

    @Test
    void disposedNodesGiveEmptyResults() {
        Node icon = root.writeCanvasNode("icon");
        Node width = icon.writeInt("width", 32);
        // Dispose reaches width through icon, so the width reference held here is emptied too.
        icon.dispose();
        assertTrue(icon.getChildren().isEmpty());
        assertNull(width.getValue());
        assertEquals(0, width.intValue());
        assertEquals("", width.stringValue());
        // icon itself stays under root with no value, so it reads as 0.
        assertEquals(0, root.readInt("icon"));
    }
}
