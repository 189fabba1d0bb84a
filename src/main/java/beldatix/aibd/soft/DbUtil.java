/*
 * Opens plain JDBC connections straight from DriverManager, using four settings read from
 * db.properties when the class loads, and closes them again through DbUtils.
 */
package beldatix.aibd.soft;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbutils.DbUtils;

//数据库连接建立/销毁的类,通过DriverManager获取连接,自己关闭
//只声明一次，故使用 final（和 static）
public class DbUtil {
    private static final String driverClassName = PropertiesUtil.getProperty("driverClassName");
    private static final String url = PropertiesUtil.getProperty("url");
    private static final String username = PropertiesUtil.getProperty("username");
    private static final String password = PropertiesUtil.getProperty("password");

    // 建立数据库连接并返回连接
    public static Connection getConnection() {
        Connection conn = null;
        // The driver is registered on every call and the boolean result is ignored.
        DbUtils.loadDriver(driverClassName);
        try {
            conn = DriverManager.getConnection(url,username,password);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        // This is null when connecting failed, so callers must cope with a null connection.
        return conn;
    }

    // 关闭数据库连接
    public static void closeConnection(Connection conn) {
        // The null check lets a failed getConnection result be passed here without error.
        if (conn != null) {
            try {
                DbUtils.close(conn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
