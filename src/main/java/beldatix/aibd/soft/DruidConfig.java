/*
 * Holds one lazily created Druid connection pool, built from every key in db.properties and then
 * tuned for idle checks, reclaiming abandoned connections, and the stat and wall filters.
 * getConnection creates the pool on first use or after it was closed, then hands out pooled
 * connections. initDataSource is synchronized, so concurrent first calls build only one pool.
 */
package beldatix.aibd.soft;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.pool.DruidDataSourceFactory;
import com.alibaba.druid.pool.DruidPooledConnection;

import java.sql.SQLException;
import java.util.Properties;

public class DruidConfig {

    private static volatile DruidDataSource druidDataSource;

    /**
     * 初始化数据源：
     *      使用synchronized监视锁确保方法线程安全
     *      数据源已存在且未关闭时不重复初始化
     */
    public static synchronized void initDataSource() {
        // This is checked again inside the lock, so a thread that waited on a concurrent init
        // returns without building a second pool.
        if (druidDataSource != null && !druidDataSource.isClosed()) {
            return;
        }

        Properties properties = PropertiesUtil.getProperties();
        try {
            druidDataSource = (DruidDataSource) DruidDataSourceFactory.createDataSource(properties);
            druidDataSource.setTestWhileIdle(true); // 空闲时检查有效性
            druidDataSource.setValidationQuery("SELECT 1");
            druidDataSource.setTimeBetweenEvictionRunsMillis(30000); // 30秒检查一次空闲连接
            druidDataSource.setMinEvictableIdleTimeMillis(180000); // 连接空闲3分钟后会被清理
            druidDataSource.setRemoveAbandoned(true); // 自动回收异常长时间占用的连接
            druidDataSource.setRemoveAbandonedTimeout(120); // 2分钟没释放的连接自动回收
            druidDataSource.setFilters("stat,wall"); // 监控 + 防火墙
        } catch (Exception e) {
            // Any factory or filter error becomes unchecked, so callers of getConnection see a
            // RuntimeException rather than a SQLException.
            throw new RuntimeException("Druid init failed", e);
        }
    }

    public static DruidPooledConnection getConnection() throws SQLException {
        if (druidDataSource == null || druidDataSource.isClosed()) {
            initDataSource(); // 补救逻辑
        }
        return druidDataSource.getConnection();
    }
}
