/*
 * Exercises DB against the configured database. It covers listing tables by database type, schema
 * and name prefix, reading column metadata with Java and Hibernate types, the type-mapping rules,
 * and both connection factory forms. Each test gets its connection from getConnnection in @Before
 * and closes it in @After. DB.tableNameStartWith is static, so a value set by one test remains for
 * later tests in the same JVM.
 */
package auto.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import auto.vo.TableVO;

/** Reads the stand-in database of stubs/ (prefix ex_ in config.properties). */
public class DBTest {

	private Connection conn;

	@Before
	public void connect() {
		conn = DB.getConnnection();
		assertNotNull(conn);
	}

	@After
	public void close() throws Exception {
		conn.close();
	}

	@Test
	public void oracleListingKeepsTheTablesWithThePrefix() {
		// With the oracle type only the three ex_ tables are listed. Setting the prefix to
		// upper-case "EX_" must give the same three tables.
		assertEquals("[ex_log, ex_order_item, ex_user]", sorted(DB.getAllTables(conn, "oracle", "public")));
		DB.tableNameStartWith = "EX_";
		assertEquals("[ex_log, ex_order_item, ex_user]", sorted(DB.getAllTables(conn, "oracle", "public")));
	}

	@Test
	public void listingFormsAndDbTypes() {
		// The five-argument form takes "ex_" and "" here and also lists other_note.
		assertEquals("[ex_log, ex_order_item, ex_user, other_note]", sorted(DB.getAllTables(conn, "oracle", "public", "ex_", "")));
		List db2 = DB.getAllTables(conn, "db2", "public");
		// db2 also lists tables without the prefix, including user_tables, so the check uses
		// containsAll and not equality.
		assertTrue(db2.containsAll(java.util.Arrays.asList("ex_user", "ex_order_item", "ex_log", "other_note", "user_tables")));
		// With the mysql type this database gives an empty list.
		assertTrue(DB.getAllTables(conn, "mysql", "public").isEmpty());
	}

	@Test
	public void tableInfoGivesNamesNullabilityAndTypes() throws Exception {
		List<Statement> made = new ArrayList<>();
		// The proxy forwards each call to the real connection and records every Statement
		// returned, so the test can check afterwards that getTableInfo closed them.
		Connection spy = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (p, m, a) -> {
			Object r = m.invoke(conn, a);
			if (r instanceof Statement)
				made.add((Statement) r);
			return r;
		});
		List<TableVO> cols = DB.getTableInfo(spy, "ex_user", "public", "oracle");
		assertEquals(11, cols.size());
		// All 11 columns come back in table order.
		assertEquals("id name password salary age score rate visits birthday login_time created",
				String.join(" ", names(cols)));
		// Column 1 (name) must be NOT NULL and column 2 (password) nullable, using the JDBC
		// ResultSetMetaData constants.
		assertEquals(ResultSetMetaData.columnNoNulls, cols.get(1).getIsNullable());
		assertEquals(ResultSetMetaData.columnNullable, cols.get(2).getIsNullable());
		// These are parallel arrays by column. For example, birthday maps to java.sql.Date in Java
		// but timestamp in Hibernate.
		String[] java = { "int", "String", "String", "java.math.BigDecimal", "int", "double", "float", "long", "java.sql.Date", "java.sql.Time", "java.sql.Timestamp" };
		String[] hibernate = { "integer", "string", "string", "big_decimal", "integer", "double", "float", "long", "timestamp", "time", "timestamp" };
		for (int i = 0; i < cols.size(); i++) {
			assertEquals(java[i], cols.get(i).getColumnJavaType());
			assertEquals(hibernate[i], cols.get(i).getColumnHibernateType());
		}
		// db2 and other types qualify the table with the schema; an unknown table gives no columns
		assertEquals(2, DB.getTableInfo(conn, "ex_log", "public", "db2").size());
		// An unknown schema gives an empty list and no exception.
		assertTrue(DB.getTableInfo(spy, "ex_log", "nosuchschema", "db2").isEmpty());
		// The spy saw two statements, one for each getTableInfo call through it, and both must be
		// closed.
		assertEquals(2, made.size());
		for (Statement s : made)
			assertTrue("statement closed", s.isClosed());
	}

	@Test
	public void typeRules() {
		// BigDecimal stays fully qualified, while Blob, Clob and Boolean become String.
		// "JAVA.LANG.LONG" giving long shows the name is matched regardless of case.
		assertEquals("java.math.BigDecimal", DB.toJavaType("java.math.BigDecimal"));
		assertEquals("String", DB.toJavaType("java.sql.Blob"));
		assertEquals("String", DB.toJavaType("java.sql.Clob"));
		assertEquals("long", DB.toJavaType("JAVA.LANG.LONG"));
		assertEquals("String", DB.toJavaType("java.lang.Boolean"));
		// java.sql.Date maps to timestamp for Hibernate. The byte-array class name "[B" gives
		// "String".
		assertEquals("timestamp", DB.toHibernateType("java.sql.Date"));
		assertEquals("blob", DB.toHibernateType("java.sql.Blob"));
		assertEquals("clob", DB.toHibernateType("java.sql.Clob"));
		assertEquals("String", DB.toHibernateType("[B"));
	}

	@Test
	public void connectionForms() throws Exception {
		String url = "jdbc:postgresql://localhost:5432/autocreat";
		// An unknown driver class gives null rather than an exception.
		assertNull(DB.getConnnection("no.such.Driver", url, "autocreat", "autocreat"));
		// The six-argument form, given the same driver and URL, must return an open connection.
		Connection c = DB.getConnnection("org.postgresql.Driver", url, "5432", "ignored", "autocreat", "autocreat");
		assertFalse(c.isClosed());
		c.close();
	}

	private static String sorted(List list) {
		List copy = new ArrayList(list);
		Collections.sort(copy);
		return copy.toString();
	}

	private static List<String> names(List<TableVO> cols) {
		List<String> names = new ArrayList<>();
		for (TableVO c : cols)
			names.add(c.getColumName());
		return names;
	}
}
