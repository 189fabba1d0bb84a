/*
 * Walks ObjectUtil through a full round trip on an example_item table: create and empty it, insert
 * three rows, reprice one, delete another, then read one row back and then the ordered list. Each
 * step uses a fresh ObjectUtil, as the class comment requires, and the printout shows the returned
 * row counts and the mapped Item objects.
 */
import beldatix.aibd.soft.ObjectUtil;

import java.math.BigDecimal;

// ObjectUtil 的示例：每个 ObjectUtil 对象只能执行一次增删改查
public class Example {
    public static void main(String[] args) {
        // Creating the table if missing and then emptying it lets the example run again, since
        // leftover rows with ids 1 to 3 would make the inserts clash on the primary key.
        new ObjectUtil<Item>().update("CREATE TABLE IF NOT EXISTS example_item "
                + "(id INT PRIMARY KEY, name VARCHAR(50), price DECIMAL(10,2))");
        ObjectUtil.clean("example_item");

        String insert = "INSERT INTO example_item (id, name, price) VALUES (?, ?, ?)";
        System.out.println("add 1: " + new ObjectUtil<Item>().add(insert, 1, "pen", 1.50));
        System.out.println("add 2: " + new ObjectUtil<Item>().add(insert, 2, "book", 12.00));
        System.out.println("add 3: " + new ObjectUtil<Item>().add(insert, 3, "lamp", 30.00));
        System.out.println("update 2: " + new ObjectUtil<Item>().update(
                "UPDATE example_item SET price = ? WHERE id = ?", 9.99, 2));
        System.out.println("delete 3: " + new ObjectUtil<Item>().delete(
                "DELETE FROM example_item WHERE id = ?", 3));

        String select = "SELECT id, name, price FROM example_item";
        System.out.println("getOne 2: " + new ObjectUtil<Item>().getOne(select + " WHERE id = ?", Item.class, 2));
        // Row 3 was deleted just above, so this lookup finds no row; the tests expect getOne to
        // return null in that case.
        System.out.println("getOne 3: " + new ObjectUtil<Item>().getOne(select + " WHERE id = ?", Item.class, 3));
        System.out.println("getList: " + new ObjectUtil<Item>().getList(select + " ORDER BY id", Item.class));

        // The argument is not a bare table name, and the list printed next shows whether clean
        // left rows 1 and 2 in place.
        ObjectUtil.clean("example_item; DROP TABLE example_item");
        System.out.println("getList after invalid clean: "
                + new ObjectUtil<Item>().getList(select + " ORDER BY id", Item.class));
    }

    // BeanHandler 需要无参构造和 getter/setter
    public static class Item {
        private int id;
        private String name;
        private BigDecimal price;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public BigDecimal getPrice() { return price; }
        public void setPrice(BigDecimal price) { this.price = price; }

        @Override
        public String toString() {
            return "Item{id=" + id + ", name=" + name + ", price=" + price + "}";
        }
    }
}
