/*
 * Checks that DbUtil hands out a live connection, that closeConnection closes it, and that
 * closeConnection accepts null without throwing.
 */
package beldatix.aibd.soft;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Test;

public class DbUtilTest {
    @Test
    public void opensAndClosesConnection() throws Exception {
        Connection conn = DbUtil.getConnection();
        assertTrue(conn.isValid(2));
        DbUtil.closeConnection(conn);
        assertTrue(conn.isClosed());
        DbUtil.closeConnection(null);
    }
}
