/*
 * Turns a file plus a parameter of type T into a MapleFile; any checked exception may propagate.
 */
package me.tyler.mdf.convertor;

import java.io.File;

import me.tyler.mdf.MapleFile;

public interface MapleFileConverter<T> {

    public MapleFile convert(File file, T parameter) throws Exception;

}
