/*
 * Runs aapt to dump the packaged resource table, then checks that every field of each class nested
 * in R appears there with its hex id, class name and field name.
 */
package com.ellatro.everyblock;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        // The "\A" delimiter makes next() return the whole output as one token; empty output makes
        // next() throw.
        String dump = new Scanner(new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_")
                .start().getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getClasses()) {
            for (Field id : type.getFields()) {
                // For example, value 0x7f020001 in class drawable named icon expects "0x7f020001
                // com.ellatro.everyblock:drawable/icon:".
                String line = String.format("0x%08x com.ellatro.everyblock:%s/%s:",
                        id.getInt(null), type.getSimpleName(), id.getName());
                // The expected line is the failure message, naming the unmatched field.
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
