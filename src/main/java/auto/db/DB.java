/*
 * Reads JDBC settings from a properties file, opens connections through DriverManager, lists table
 * names for a given database type, and turns each column of a table into a TableVO carrying Java
 * and Hibernate type names. The no-argument getConnnection stores the configured table prefix in
 * the static tableNameStartWith. The three-argument getAllTables reads that prefix in its Oracle
 * branch, so it must be set before that branch sees a row. getTableInfo runs each column's class
 * name through toJavaType and toHibernateType. Connection failures are printed and return null,
 * getAllTables rethrows failures unchecked, and getTableInfo prints failures and returns what it
 * has.
 */
package auto.db;

import auto.creat.ReadConfig;
import auto.vo.TableVO;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 连接数据库
 *
 */
public class DB {

	/**
	 * 数据库表前缀
	 */
	public static String tableNameStartWith=null;
	
	
	/**
	 * 连接数据库
	 * @return 返回连接
	 */
	public static Connection getConnnection() {
		// prop is set to null right before the check, so the config block runs on every call: the
		// file is read again each time and tableNameStartWith is overwritten.
		Connection conn = null;
		Properties prop=null;
		String url=null;
	     String driverName =null;
	     String user=null;
	     String password=null;
	     String schema=null;//模式
         // The path goes to ReadConfig.init. Each key below is read with
         // getProperty(...).toString(), so a key missing from the file makes getProperty return
         // null and toString throws before any connection is tried.
         String propertiesFileName="/auto/creat/config.properties";//配置信息,将会去读这个文件
    
		if (prop==null){
			ReadConfig rc=new ReadConfig();
		    prop=rc.init(propertiesFileName);
		
		    driverName=prop.getProperty("jdbc.driverClassName").toString().trim();
		    url=prop.getProperty("jdbc.url").toString().trim();    
		    user=prop.getProperty("jdbc.username").toString().trim();
		    password=prop.getProperty("jdbc.password").toString().trim();
		    schema=prop.getProperty("schema").toString().trim();
		    // Stored in the static field for the prefix filter in getAllTables; schema, by
		    // contrast, is only printed here.
		    tableNameStartWith=prop.getProperty("tableNameStartWith").toString().trim();


		    System.out.println("------schema="+schema);
			}	    
		// A failure either to load the driver class or to connect is printed and swallowed, so the
		// caller receives null and has to check for it.
		try {
			Class.forName(driverName);
			conn = DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			System.out.println("-------获取数据库连接出错,错误原因："+e+"-------");			
			
		}
		return conn;
	}
	/**
	 * Takes the driver class and connection settings directly instead of reading the file. The log
	 * line shows a fixed mask in place of the password, and any failure returns null.
	 */
	public static Connection getConnnection(String driverType, String url, String user, String password) {
		Connection conn = null;
		try {
			System.out.println(driverType+"-------"+url+"-------"+user+"-------******");
			Class.forName(driverType);
			conn = DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			System.out.println("-------获取数据库连接出错,错误原因："+e+"-------");			
			
		}
		return conn;
	}
	/**
	 * Connects with url, user and password alone, prints nothing on success and returns null on
	 * any failure.
	 */
	public static Connection getConnnection(String driverType, String url,String port,String dbName, String user, String password) {
		Connection conn = null;
		try {
			Class.forName(driverType);
			conn = DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			System.out.println("-------获取数据库连接出错,错误原因："+e+"-------");			
			
		}
		return conn;
	}
	
	
	
	
	
	
	/**
	 * Returns table names as Strings. Only "db2" and "oracle" fill the list; any other dbtype
	 * returns an empty list. An exception is printed and thrown on as a RuntimeException.
	 */
	public static List getAllTables(Connection conn,String dbtype,String schema){
		// Raw list whose entries are table-name Strings.
		List list=new ArrayList();
		
		
		
		
		Statement stmt = null;

		ResultSet rs = null;
		String sqlOracle="select * from  user_tables";
		String sqlSqlserver="select * from  user_tables";
		String sql="";
		try {
			stmt = conn.createStatement();
			// DB2 path uses DatabaseMetaData.getTables with the schema as pattern and null
			// catalog, name pattern and types, so every table type in that schema is listed;
			// column 3 of each row is TABLE_NAME.
			if (dbtype.equals("db2")){
				System.out.println("------------------------------db2---------------------------");
		        DatabaseMetaData mt = conn.getMetaData();  
		        ResultSet rsdb2 = mt.getTables(null,schema, null, null);  
		        while (rsdb2.next()) {  
		            // 打印结果    
		        	System.out.println(rsdb2.getString(3));
		        	list.add(rsdb2.getString(3));
		        	// Column 4 of the primary-key rows is COLUMN_NAME; keys are only printed,
		        	// never added to the list.
		        	ResultSet pkrs=mt.getPrimaryKeys("",schema,rsdb2.getString(3));
		        	while (pkrs.next()) {
		        		System.out.println("--------pkrs="+pkrs.getString(4));
		        	}
		        	pkrs.close();
		        	
		        }  
		        rsdb2.close();
			}

			// Oracle path queries user_tables, which holds the connected user's tables, so the
			// schema argument plays no part here.
			if (dbtype.equals("oracle")){
				System.out.println("------------------------------oracle---------------------------");
				sql=sqlOracle;				
				rs = stmt.executeQuery(sql);
				while (rs.next()) {
					String temp=rs.getString("Table_name");
					// A name is kept when its uppercased or lowercased form starts with the
					// prefix. Example: prefix "t_" and name "T_USER" gives lowercase "t_user", a
					// match. A mixed-case prefix such as "Tb" matches neither form.
					if (temp.toUpperCase().startsWith(tableNameStartWith) || temp.toLowerCase().startsWith(tableNameStartWith)){
						list.add(temp);
					}
					
					System.out.println("-------Table_name="+rs.getString("Table_name"));
				 }	
			}
			
			if (dbtype.equals("sqlserver")){
				sql=sqlSqlserver;
			}else{
				sql=sqlOracle;
			}
			
			

		} catch (Exception e) {
			// Failures are printed and rethrown as RuntimeException, so the caller gets no partial
			// list; the finally block still closes the statement.
			e.printStackTrace();//"执行查询异常"
			throw new RuntimeException(e);
		} finally {
			// Closes the Oracle result set and the statement and ignores errors from close; the
			// DB2 result sets are closed inside their branch.
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception e) {}
			}
			if (stmt != null) {
				try {
					stmt.close();
					stmt = null;
				} catch (Exception e) {}
			}
		}
		return list;
	}
	
	
	/**
	 * DB2 handling is the same as in the three-argument version. The Oracle branch adds every
	 * user_tables name with no prefix check, so this variant does not depend on tableNameStartWith
	 * being set.
	 */
	public static List getAllTables(Connection conn,String dbtype,String schema,String tableStartWith,String tableNames){
		List list=new ArrayList();
		
		
		
		
		Statement stmt = null;

		ResultSet rs = null;
		String sqlOracle="select * from  user_tables";
		String sqlSqlserver="select * from  user_tables";
		String sql="";
		try {
			stmt = conn.createStatement();
			if (dbtype.equals("db2")){
				System.out.println("------------------------------db2---------------------------");
		        DatabaseMetaData mt = conn.getMetaData();  
		        ResultSet rsdb2 = mt.getTables(null,schema, null, null);  
		        while (rsdb2.next()) {  
		            // 打印结果    
		        	System.out.println(rsdb2.getString(3));
		        	list.add(rsdb2.getString(3));
		        	ResultSet pkrs=mt.getPrimaryKeys("",schema,rsdb2.getString(3));
		        	while (pkrs.next()) {
		        		System.out.println("--------pkrs="+pkrs.getString(4));
		        	}
		        	pkrs.close();
		        }  
		        rsdb2.close();
			}

			if (dbtype.equals("oracle")){
				System.out.println("------------------------------oracle---------------------------");
				sql=sqlOracle;				
				rs = stmt.executeQuery(sql);
				while (rs.next()) {
					String temp=rs.getString("Table_name");
					list.add(temp);					
					System.out.println("-------Table_name="+rs.getString("Table_name"));
				 }	
			}
			
			if (dbtype.equals("sqlserver")){
				sql=sqlSqlserver;
			}else{
				sql=sqlOracle;
			}
			
			

		} catch (Exception e) {
			e.printStackTrace();//"执行查询异常"
			throw new RuntimeException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception e) {}
			}
			if (stmt != null) {
				try {
					stmt.close();
					stmt = null;
				} catch (Exception e) {}
			}
		}
		return list;
	}
	
	
	/**
	 * 数据库转换为hibernate类型
	 */
	public static String toHibernateType(String name) {
		// Compares the column's Java class name case-insensitively. Both Date and Timestamp give
		// "timestamp", and an unlisted class gives "String" with a capital S, unlike the "string"
		// returned for java.lang.String.
		if (name.equalsIgnoreCase("java.lang.Long")) {
			name = "long";
		} else if (name.equalsIgnoreCase("java.sql.Blob")) {
			name = "blob";
		} else if (name.equalsIgnoreCase("java.lang.String")) {
			name = "string";
		} else if (name.equalsIgnoreCase("java.sql.Clob")) {
			name = "clob";
		} else if (name.equalsIgnoreCase("java.sql.Date")) {
			name = "timestamp";
		} else if (name.equalsIgnoreCase("java.math.BigDecimal")) {
			name = "big_decimal";
		} else if (name.equalsIgnoreCase("java.lang.Double")) {
			name = "double";
		} else if (name.equalsIgnoreCase("java.lang.Integer")) {
			name = "integer";
		} else if (name.equalsIgnoreCase("java.lang.Float")) {
			name = "float";
		} else if (name.equalsIgnoreCase("java.sql.Time")) {
			name = "time";
		} else if (name.equalsIgnoreCase("java.sql.Timestamp")) {
			name = "timestamp";
		}else{
			name = "String";
		}
		return name;
	}
	
	
	
	/**
	 * Gives the field type for generated Java code. Long, Double, Integer and Float become
	 * primitive names (Integer gives "int"), the java.sql and BigDecimal classes keep their full
	 * names, and anything unlisted becomes "String".
	 */
	public static String toJavaType(String name){
		
		
		// Blob and Clob become "String", and BigDecimal keeps its class, so fractional and large
		// values fit the generated field.
		if (name.equalsIgnoreCase("java.lang.Long")) {
			name = "long";
		} else if (name.equalsIgnoreCase("java.sql.Blob")) {
			name = "String";
		} else if (name.equalsIgnoreCase("java.lang.String")) {
			name = "String";
		} else if (name.equalsIgnoreCase("java.sql.Clob")) {
			name = "String";
		} else if (name.equalsIgnoreCase("java.sql.Date")) {
			name = "java.sql.Date";
		} else if (name.equalsIgnoreCase("java.math.BigDecimal")) {
			name = "java.math.BigDecimal";
		} else if (name.equalsIgnoreCase("java.lang.Double")) {
			name = "double";
		} else if (name.equalsIgnoreCase("java.lang.Integer")) {
			name = "int";
		} else if (name.equalsIgnoreCase("java.lang.Float")) {
			name = "float";
		} else if (name.equalsIgnoreCase("java.sql.Time")) {
			name = "java.sql.Time";
		} else if (name.equalsIgnoreCase("java.sql.Timestamp")) {
			name = "java.sql.Timestamp";
		}else{
			name = "String";
		}
		return name;
		
	}
	
	
	
	
	/**
	 * Builds one TableVO per column from the metadata of a SELECT * on the table; only the
	 * metadata is read, never row values.
	 */
	public static List getTableInfo(Connection conn,String tableName,String schema, String dbType){
		List list=new ArrayList();
		Statement stmt = null;

		ResultSet rs = null;
		String sql="";
		
		// db2 and any other type qualify the table with the schema, as in "schema.table"; oracle
		// uses the bare table name.
		if (dbType.equals("db2")){
			sql="select * from  "+schema+"."+tableName;
			System.out.println("------1111111111------");
		}else if (dbType.equals("oracle")){//oracle
			sql="select * from  "+tableName;
			System.out.println("------2222222222222------");
		}else{
			sql="select * from  "+schema+"."+tableName;
			System.out.println("------333333333333333333333------");
		}
		System.out.println("------------dbType="+dbType.length()+"---------getTableInfo sql="+sql);
		
		
		
		try {
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql);
			
			ResultSetMetaData rsmd=rs.getMetaData();  

		    

			
			// JDBC column indexes start at 1, so loop index i reads column i+1; a three-column
			// table reads columns 1, 2 and 3.
			for (int i=0;i<rsmd.getColumnCount();i++){
				TableVO vo =new TableVO();
				vo.setColumName(rsmd.getColumnName(i+1));//数据库column
				vo.setColumType(rsmd.getColumnType(i+1));
				vo.setColumTypeName(rsmd.getColumnTypeName(i+1));
				vo.setColumClassName(rsmd.getColumnClassName(i+1));//java
		        vo.setColumName(rsmd.getColumnName(i+1));//数据库
		        // Both generated type names come from the class the driver reports for the column,
		        // not from the SQL type name.
		        vo.setColumnJavaType(toJavaType(vo.getColumClassName()));
		        vo.setColumnHibernateType(toHibernateType(vo.getColumClassName()));//hibernate
		        vo.setColumnDisplaySize(rsmd.getColumnDisplaySize(i+1));//返回colunm的长度
		        // Holds the JDBC int code: columnNoNulls, columnNullable or columnNullableUnknown.
		        vo.setIsNullable(rsmd.isNullable(i+1));
		        list.add(vo);				
				System.out.println("------------------------------"+(i+1)+"---------------------------------------------");
				System.out.println("-------rsmd.getColumnName="+rsmd.getColumnName(i+1));//数据库column
	            System.out.println("------rsmd.getColumnType="+rsmd.getColumnType(i+1));
	            System.out.println("------rsmd.getColumnTypeName="+rsmd.getColumnTypeName(i+1));
	            System.out.println("------rsmd.getColumnClassName="+(rsmd.getColumnClassName(i+1)));//java
	            System.out.println("------rsmd.getColumnDisplaySize="+rsmd.getColumnDisplaySize(i+1));//返回colunm的长度
	            System.out.println("------rsmd.getColumnLabel="+rsmd.getColumnLabel(i+1));
	            System.out.println("------rsmd.getColumnTypeName="+rsmd.getColumnTypeName(i+1));
		        System.out.println("------rsmd.getSchemaName="+rsmd.getSchemaName(i+1));
		        System.out.println("------rsmd.getPrecision="+rsmd.getPrecision(i+1));
		        System.out.println("------rsmd.getScale="+rsmd.getScale(i+1));
		        System.out.println("------rsmd.isNullable="+rsmd.isNullable(i+1));
		        System.out.println("------rsmd.columnNoNulls="+ResultSetMetaData.columnNoNulls);

		        System.out.println("------rsmd.getCatalogName="+rsmd.getCatalogName(i+1));
		        System.out.println("------rsmd.columnNullableUnknown="+ResultSetMetaData.columnNullableUnknown);
		        System.out.println("------rsmd.isAutoIncrement="+rsmd.isAutoIncrement(i+1));
		        System.out.println("------rsmd.isReadOnly="+rsmd.isReadOnly(i+1));
		        System.out.println("--------------------------------------------------------------------------");
		        
			}

			
			
		} catch (Exception e) {
			// Errors are printed, not thrown, so the returned list keeps only the columns added
			// before the failure, possibly none.
			System.out.println("---------------error7="+e);
			
			
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (Exception e) {}
			}
		}
		return list;
	}
	
	/**
	 * Manual check that connects using the config file and prints the Oracle table list. If the
	 * connection failed, conn is null and getAllTables rethrows the resulting error as a
	 * RuntimeException.
	 */
	public static void main(String[] args) {
		Connection conn=DB.getConnnection();
		System.out.println("-------"+conn);
		System.out.println("-------"+DB.getAllTables(conn,"oracle","vc"));
	}
}
