/*
 * Checks that a lambda converter yields a file that keeps its source, stores the converter's text,
 * stamps a load time within the call and empties on dispose.
 */
package me.tyler.mdf;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import me.tyler.mdf.convertor.MapleFileConverter;

class MapleDataFileTest {

    @Test
    void converterMakesFileWithRootAndLoadTime() throws Exception {
        MapleFileConverter<String> converter = (file, text) -> {
            MapleFile mapleFile = new MapleDataFile(file);
            mapleFile.getRootNode().writeString("text", text);
            return mapleFile;
        };
        long before = System.currentTimeMillis();
        File source = new File("items.txt");
        MapleFile mapleFile = converter.convert(source, "hello");
        assertSame(source, mapleFile.getFile());
        assertEquals("hello", mapleFile.getRootNode().readString("text"));
        // The load time must fall between the moments read before and after conversion.
        assertTrue(mapleFile.getLoadTime() >= before && mapleFile.getLoadTime() <= System.currentTimeMillis());
        mapleFile.dispose();
        assertEquals(0, mapleFile.getRootNode().countAllChildren());
    }
}
