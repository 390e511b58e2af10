/*
 * Holds a fixed pair of int coordinates; without its own equals, two vectors match only as the
 * same object, so compare coordinates.
 */
package me.tyler.mdf;

/**
 * A two-dimensional vector value (x, y) held by a vector node.
 *
 */
public class MapleVector {

    private final int x;
    private final int y;

    /**
     * @param x The x coordinate
     * @param y The y coordinate
     */
    public MapleVector(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @return The x coordinate
     */
    public int getX() {
        return x;
    }

    /**
     * @return The y coordinate
     */
    public int getY() {
        return y;
    }

}
