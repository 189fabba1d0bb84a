/*
 * Runs parameterized SQL through the commons-dbutils QueryRunner on one pooled connection, which
 * each instance takes from DruidConfig when it is built. Writes return the affected row count, and
 * reads map rows onto beans by matching columns to properties. Every instance method closes that
 * connection when it finishes, so an instance serves one statement only and each operation needs a
 * new one. Failures are printed and turned into -1 or null rather than thrown. The static clean
 * works apart from instances, using a fresh DriverManager connection from DbUtil.
 */
package beldatix.aibd.soft;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/***
 * 数据库数据的增删改查
 */
//执行update/insert/delete查询后返回更新条数
//执行单行的select结果后返回java bean 对象
//执行多行的select结果后返回List<Object>
// 每一次增删改查结束后都关闭conn(连接在创建对象时获取,关闭后同一对象不能再次使用)
public class ObjectUtil<T>{
    /**
     * This is set once in the constructor and stays null if no connection could be obtained. The
     * first method that uses it closes it.
     */
    private Connection conn;

    // 在创造对象的时候获取一个连接
    public ObjectUtil() {
        try {
            // Only SQLException is caught here. A pool init failure arrives as a RuntimeException
            // and escapes the constructor.
            conn = DruidConfig.getConnection(); // 该方法自动初始化 druidDataSource
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 增加 sql sql模板字符 parameters 传入值
    public int add(String sql, Object... parameters){
        int result;

        // A QueryRunner built without a DataSource uses the given connection and leaves closing it
        // to the caller, hence the finally block.
        QueryRunner queryRunner = new QueryRunner();
        try {
            // Returns the affected row count; -1 means the statement failed.
            result = queryRunner.update(conn, sql, parameters);
        }
        catch (SQLException e) {
            e.printStackTrace();
            // The finally block still runs before -1 is returned, so the connection is closed on
            // both paths.
            return -1;
        }
        finally {
            DbUtil.closeConnection(conn);
        }
        return result;
    }

    // 删除
    public int delete(String sql, Object... parameters) {
        int result;

        QueryRunner queryRunner = new QueryRunner();
        try {
            // Same path as add: the row count, or -1 on SQLException, is returned after the
            // connection is closed.
            result = queryRunner.update(conn, sql, parameters);
        }
        catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
        finally {
            DbUtil.closeConnection(conn);
        }

        return result;
    }

    // 修改
    public int update(String sql, Object... parameters) {
        int result;

        QueryRunner queryRunner = new QueryRunner();
        try {
            // Same path as add and delete; the method names differ only for the caller.
            result = queryRunner.update(conn, sql, parameters);
        }
        catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
        finally {
            DbUtil.closeConnection(conn);
        }

        return result;
    }

    // 查询单行
    public <T> T getOne( String sql, Class<T> clz ,Object... parameters) {
        T t = null;

        QueryRunner queryRunner = new QueryRunner();
        try {
            // BeanHandler maps only the first row and yields null when there are no rows, so a
            // null result cannot tell "not found" from an error.
            t = queryRunner.query(conn, sql, new BeanHandler<T>(clz), parameters);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // 每次查询完毕后都关闭conn
        DbUtil.closeConnection(conn);

        return t;
    }

    // 查询多行
    public <T> List<T> getList( String sql, Class<T> tClass ,Object... parameters) {
        List<T> tList = null;

        QueryRunner queryRunner = new QueryRunner();
        try {
            // BeanListHandler gives an empty list for no rows, while an error leaves this null.
            tList = queryRunner.query(conn, sql, new BeanListHandler<T>(tClass), parameters);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        DbUtil.closeConnection(conn);

        return tList;
    }

    // 清空表中所有数据
    public static void clean(String tableName){
        // 表名无法作为参数绑定，只接受合法标识符
        if (tableName == null || !tableName.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            // For example, "users" and "app.users" pass, but "users; x" fails on the semicolon and
            // space. The exception is only printed, so the caller gets no signal that nothing was
            // deleted.
            new IllegalArgumentException("Invalid table name: " + tableName).printStackTrace();
            return;
        }
        // This uses DbUtil's unpooled connection, which may be null if connecting failed.
        Connection conn = DbUtil.getConnection();
        QueryRunner queryRunner = new QueryRunner();
        try {
            queryRunner.update(conn, "DELETE FROM " + tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            DbUtil.closeConnection(conn);
        }
    }
}
