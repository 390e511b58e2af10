/*
 * Reads a text file of name=value lines into a node tree with its own converter. It then reads
 * values back with defaults, adds a compressed string, a vector and a canvas node with a child,
 * and counts descendants. Last it deletes a subtree and disposes the file. Everything hangs off
 * the root that the converter fills, and the first argument is the text file's path.
 */
import java.io.File;
import java.nio.file.Files;

import me.tyler.mdf.MapleDataFile;
import me.tyler.mdf.MapleDataType;
import me.tyler.mdf.MapleFile;
import me.tyler.mdf.MapleVector;
import me.tyler.mdf.Node;
import me.tyler.mdf.NodeParseException;
import me.tyler.mdf.convertor.MapleFileConverter;

/**
 * A caller's use of the library: a converter for its own "name=value" text format,
 * then reads, writes, counts and a dispose on the file it makes.
 */
public class Example {

    /**
     * Turns each "name{separator}value" line into a string node under the root; the parameter is the separator.
     */
    static class LineConverter implements MapleFileConverter<String> {

        @Override
        public MapleFile convert(File file, String separator) throws Exception {
            MapleFile mapleFile = new MapleDataFile(file);
            for (String line : Files.readAllLines(file.toPath())) {
                // Only the first separator splits the line, so "a=b=c" gives node "a" with value
                // "b=c"; names and values keep any spaces.
                int at = line.indexOf(separator);
                if (at < 0) {
                    throw new NodeParseException(line);
                }
                // A repeated name rewrites the same node, so the last line wins.
                mapleFile.getRootNode().writeString(line.substring(0, at), line.substring(at + separator.length()));
            }
            return mapleFile;
        }
    }

    public static void main(String[] args) throws Exception {
        MapleFile file = new LineConverter().convert(new File(args[0]), "=");
        Node root = file.getRootNode();
        System.out.println("file: " + file.getFile() + ", root node: " + root.getName());
        System.out.println("name = " + root.readString("name"));
        // A missing "level" reads as 0, printing 1; text that is not a number throws.
        System.out.println("level + 1 = " + (root.readInt("level") + 1));
        System.out.println("hp (missing, default 100) = " + root.readInt("hp", 100));

        root.writeCompressedString("description", "A slow snail, green as the grass it lives on.");
        root.writeVector("origin", new MapleVector(12, -4));
        root.writeCanvasNode("icon").writeInt("width", 32);
        MapleVector origin = root.readVector("origin");
        System.out.println("description = " + root.readString("description"));
        System.out.println("origin = (" + origin.getX() + ", " + origin.getY() + ")");
        System.out.println("icon width = " + root.getChild("icon").readInt("width"));

        // With an input of just name and level lines this prints 6 nodes (name, level,
        // description, origin, icon, width) and 2 strings, as the compressed description has its
        // own type.
        System.out.println("nodes: " + root.countAllChildren() + ", strings: " + root.countAllChildren(MapleDataType.STRING));
        root.deleteNode("icon");
        System.out.println("after deleting icon: " + root.countAllChildren());
        System.out.println("loaded at " + file.getLoadTime() + " ms since the epoch");
        file.dispose();
    }
}
