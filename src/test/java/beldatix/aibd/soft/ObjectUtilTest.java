/*
 * Tests ObjectUtil's write, read and clean operations against object_util_test, which the @Before
 * step creates if needed and empties so each test starts with no rows. The helpers wrap the insert
 * and the ordered full select, and every call builds a new ObjectUtil. Rows map onto Row through
 * its setters.
 */
package beldatix.aibd.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ObjectUtilTest {
    private static final String SELECT = "SELECT id, name FROM object_util_test";

    @Before
    public void emptyTable() {
        new ObjectUtil<Row>().update("CREATE TABLE IF NOT EXISTS object_util_test (id INT PRIMARY KEY, name VARCHAR(20))");
        ObjectUtil.clean("object_util_test");
    }

    private int add(int id, String name) {
        return new ObjectUtil<Row>().add("INSERT INTO object_util_test (id, name) VALUES (?, ?)", id, name);
    }

    private List<Row> all() {
        return new ObjectUtil<Row>().getList(SELECT + " ORDER BY id", Row.class);
    }

    @Test
    public void writesReturnChangedRows() {
        assertEquals(1, add(1, "a"));
        assertEquals(1, add(2, "b"));
        // Failed writes return -1 instead of throwing: here a duplicate key, an update that moves
        // id 1 onto the existing id 2, and a missing table.
        assertEquals(-1, add(1, "duplicate"));
        assertEquals(-1, new ObjectUtil<Row>().update("UPDATE object_util_test SET id = ? WHERE id = ?", 2, 1));
        assertEquals(-1, new ObjectUtil<Row>().delete("DELETE FROM no_such_table WHERE id = ?", 1));
        // With no WHERE clause both rows change, so the count is 2.
        assertEquals(2, new ObjectUtil<Row>().update("UPDATE object_util_test SET name = ?", "c"));
        assertEquals(1, new ObjectUtil<Row>().delete("DELETE FROM object_util_test WHERE id = ?", 1));
        assertEquals(1, all().size());
    }

    @Test
    public void getOneMapsFirstRowOrNull() {
        add(1, "a");
        add(2, "b");
        // Descending order puts id 2 first, which shows that getOne maps the first row of the
        // result.
        Row row = new ObjectUtil<Row>().getOne(SELECT + " ORDER BY id DESC", Row.class);
        assertEquals(2, row.getId());
        assertEquals("b", row.getName());
        assertNull(new ObjectUtil<Row>().getOne(SELECT + " WHERE id = ?", Row.class, 3));
    }

    @Test
    public void getListMapsEveryRowOrEmpty() {
        assertTrue(all().isEmpty());
        add(1, "a");
        add(2, "b");
        List<Row> rows = all();
        assertEquals(2, rows.size());
        // ORDER BY id keeps the list in insert order, so index 0 holds "a".
        assertEquals("a", rows.get(0).getName());
        assertEquals("b", rows.get(1).getName());
    }

    @Test
    public void cleanEmptiesTableAndRefusesBadName() {
        add(1, "a");
        // A name followed by a clause is refused, so the single row stays until the plain name is
        // given.
        ObjectUtil.clean("object_util_test WHERE id > 0");
        assertEquals(1, all().size());
        ObjectUtil.clean("object_util_test");
        assertTrue(all().isEmpty());
    }

    public static class Row {
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
