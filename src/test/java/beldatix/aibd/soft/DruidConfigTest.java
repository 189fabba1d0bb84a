/*
 * Checks that DruidConfig recovers after its pool is shut down. The pool behind a first connection
 * is closed, and the next getConnection must come from a different pool that is still open and
 * gives a valid connection.
 */
package beldatix.aibd.soft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.pool.DruidPooledConnection;

import org.junit.Test;

public class DruidConfigTest {
    @Test
    public void rebuildsClosedPool() throws Exception {
        DruidPooledConnection conn = DruidConfig.getConnection();
        assertTrue(conn.isValid(2));
        // The test reaches the pool only through the connection's holder.
        DruidDataSource pool = (DruidDataSource) conn.getConnectionHolder().getDataSource();
        conn.close();
        pool.close();

        DruidPooledConnection next = DruidConfig.getConnection();
        DruidDataSource nextPool = (DruidDataSource) next.getConnectionHolder().getDataSource();
        assertNotSame(pool, nextPool);
        assertFalse(nextPool.isClosed());
        assertTrue(next.isValid(2));
        next.close();
    }
}
