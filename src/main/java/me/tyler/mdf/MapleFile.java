package me.tyler.mdf;

import java.io.File;

/**
 * An interface representing a MapleDataFile
 *
 */
public interface MapleFile {

    /**
     * Get the time when this file was parsed and turned into a node structure
     *
     * @return The time when this file was parsed
     */
    public long getLoadTime();

    /**
     * Cleans up any unused resources.
     * After calling this method this class is PRACTICALLY useless
     */
    public void dispose();

    /**
     * Get the file of this object
     *
     * @return The original {@link File} that is represented by this object
     */
    public File getFile();

    /**
     * Returns the base of the root node for this file
     *
     * @return {@link Node} root node of this file
     */
    public Node getRootNode();

}
