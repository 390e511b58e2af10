/*
 * Types a node can carry; NULL is every new node's type.
 */
package me.tyler.mdf;

/**
 * The data type of a {@link Node}: how its value is meant to be read.
 * Each write of {@link Writeable} gives its node one of these types.
 *
 */
public enum MapleDataType {
    INT, SHORT, FLOAT, DOUBLE, STRING, COMPRESSED_STRING, VECTOR, BYTE, LONG, CANVAS, NULL
}
