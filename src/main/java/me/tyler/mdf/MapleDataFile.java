/*
 * Pairs a source file with an empty root node named after it and the time the object was made.
 * Converters fill the root, and dispose empties the whole tree below it.
 */
package me.tyler.mdf;

import java.io.File;

/**
 * A MapleDataFile: the {@link File} it was parsed from and the root {@link Node}
 * that a {@link me.tyler.mdf.convertor.MapleFileConverter} fills through {@link Writeable}.
 *
 */
public class MapleDataFile implements MapleFile {

    private final File file;
    private final Node rootNode;
    private final long loadTime;

    /**
     * Starts the node structure of a file; its load time is now.
     *
     * @param file The file this object is parsed from
     */
    public MapleDataFile(File file) {
        this.file = file;
        // Named after the file's last path segment, e.g. "items.txt" whatever folder holds it.
        this.rootNode = new MapleNode(file.getName());
        // Taken before any converter writes, so it marks when loading began.
        this.loadTime = System.currentTimeMillis();
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public void dispose() {
        rootNode.dispose();
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public Node getRootNode() {
        return rootNode;
    }

}
