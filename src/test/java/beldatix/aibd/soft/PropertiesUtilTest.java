/*
 * Reads keys from the db properties file: username is expected to be root, and an absent key gives
 * null.
 */
package beldatix.aibd.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PropertiesUtilTest {
    @Test
    public void readsKeysFromDbProperties() {
        assertEquals("root", PropertiesUtil.getProperty("username"));
        assertNull(PropertiesUtil.getProperty("noSuchKey"));
    }
}
