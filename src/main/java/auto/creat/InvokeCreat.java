/*
 * Generates source and configuration files for a web application from database table metadata,
 * filling templates through CreatFileFactory. Settings are held in static fields that
 * setConfigProp fills, so createByClient and createByWeb both call it before invokeCreatView.
 * invokeCreatView first resolves the table list and writes the application-wide files once. It
 * then reads each table's columns and primary keys and writes that table's JSP pages, domain, DAO,
 * service and test files. One map carries every template's data, and its per-table keys are
 * overwritten on each pass; the dao and view dialect settings decide which optional files are
 * written.
 */
package auto.creat;

import auto.db.DB;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class InvokeCreat {

	private static Properties prop = null;

	
	/**
	 * Connection and dialect settings; setConfigProp is their only writer, so before it runs each
	 * one is the empty string.
	 */
	private static String daoDialiect ="";
	private static String viewDialiect ="";
	private static String url = "";
	private static String driverName = "";
	private static String user = "";
	private static String password = "";
	private static String schema = "";
	private static String dbType = "";
	private static String appName ="";
	

	/**
	 * Package names passed to templates and output directories used as root paths for the
	 * generated files, all taken from the properties of the same names.
	 */
	private static String formPackage = "";
	private static String controllerPackage = "";
	private static String actionPackage = "";
	private static String domainPackage = "";
	private static String daoPackage = "";
	private static String daoImplPackage = "";
	private static String servicePackage = "";
	private static String serviceImplPackage = "";
	private static String testsPackage = "";
	private static String testsDaoPackage = "";
	private static String testsServicePackage = "";
	private static String companyDir = "";
	private static String webXmlDir = "";
	private static String hibernateHbmXmlDir = "";
	private static String applicationContextXmlDir = "";
	private static String mvcServletXmlDir = "";
	private static String webDir = "";
	private static String jspDir = "";
	private static String configDir = "";
	private static String testsDir = "";
	private static String testsServiceDir = "";
	private static String testsDaoDir = "";
	private static String sqlMapsDir ="";
	
	/**
	 * The table name filters are set here: a semicolon-separated list in tableNames replaces the
	 * database listing, and tableNameStartWith is handed to DB before listing.
	 */
	private static String suffix = "";
	private static String prefix = "";
	private static String tableNames = "";
	private static String tableNameStartWith ="";
	private static String getServletFilePath = "";

	/**
	 * Runs the whole generation from the static settings. Control moves through the directories,
	 * the table list, the shared files and then one loop pass per table, in that order. Any
	 * exception ends the run at that point, and files already written stay on disk.
	 */
	public static void invokeCreatView() {

		Connection conn = null;
		try {
			// mkdirs also creates missing parent directories and does nothing harmful if they
			// already exist, so the generators below can write straight into these roots.
			File companyDirFile = new File(companyDir);
			companyDirFile.mkdirs();

			File jspDirFile = new File(jspDir);
			jspDirFile.mkdirs();
			
			File testsDirFile = new File(testsDir);
			testsDirFile.mkdirs();
			
			File testsDaoDirFile = new File(testsDaoDir);
			testsDaoDirFile.mkdirs();
			
			File testsServiceDirFile = new File(testsServiceDir);
			testsServiceDirFile.mkdirs();

			System.out.println("....................................开始 读取表空间中的所有表名字.................................");
			// The prefix filter is copied onto DB's static field before the connection and listing
			// calls are made.
			DB.tableNameStartWith = tableNameStartWith;
			conn = DB.getConnnection(driverName, url, user, password);
			if (conn != null) {
				List list = null;
				// An empty tableNames means every table is read from the database; otherwise only
				// the listed names are used, in their given order.
				if (tableNames.equals("") || tableNames == null) {
					list = getAllTableNames(conn, dbType, schema);
				} else {
					list = new ArrayList();
					// For example, "USER;ORDER" yields two entries, USER and ORDER, with no
					// trimming of spaces around each name.
					String[] temp = tableNames.split(";");
					for (int i = 0; i < temp.length; i++)
						list.add(temp[i]);
				}
				System.out.println("................................." + conn
						+ "读取表空间中的所有表名字 完毕.................................");

				// The table list is already in memory, so the listing connection is no longer
				// needed; each table later opens its own connections.
				if (conn != null)
					conn.close();

				Iterator it = list.iterator();
				String tableName = "";

				// This single map is the data model for every template. Configuration keys are set
				// once here, while the keys tableName, tableVo, pkName and package are overwritten
				// later, so each template sees whatever values were put last.
				Map columnsAndNames = new HashMap();
				columnsAndNames.put("daoDialiect",daoDialiect );
				columnsAndNames.put("viewDialiect",viewDialiect );
				columnsAndNames.put("appName",appName );
				columnsAndNames.put("tableNamesMap", list);
				columnsAndNames.put("controllerPackage", controllerPackage);
				columnsAndNames.put("actionPackage", actionPackage);
				columnsAndNames.put("prefix", prefix);
				columnsAndNames.put("suffix", suffix);
				columnsAndNames.put("schema", schema);
				columnsAndNames.put("domainPackage", domainPackage);
				columnsAndNames.put("daoPackage", daoPackage);
				columnsAndNames.put("daoImplPackage", daoImplPackage);
				columnsAndNames.put("servicePackage", servicePackage);
				columnsAndNames.put("serviceImplPackage", serviceImplPackage);
				columnsAndNames.put("formPackage", formPackage);
				columnsAndNames.put("testsPackage", testsPackage);
				columnsAndNames.put("testsDaoPackage", testsDaoPackage);
				columnsAndNames.put("testsServicePackage", testsServicePackage);
				columnsAndNames.put("hibernateHbmXmlDir", hibernateHbmXmlDir);
				columnsAndNames.put("dbType", dbType);
				columnsAndNames.put("sqlMapsDir", sqlMapsDir);
				
				// The spring and struts2 dialects each get their own framework configuration file,
				// in different directories.
				if(viewDialiect.equals("spring")){
					creatMVCXml(columnsAndNames, mvcServletXmlDir);
				}
				
				if(viewDialiect .equals("struts2")){
					creatStrutsXml(columnsAndNames, configDir);
				}
				// creatController writes package and tableName into the same map when the list is
				// non-empty. The files generated after it and before the loop, such as web.xml and
				// left.jsp, therefore see tableName as the domain name of the last listed table.
				creatController(list, columnsAndNames,
					companyDir, domainPackage, servicePackage);
				creatApplicationContext(columnsAndNames, applicationContextXmlDir);
				creatDataAccessContext(columnsAndNames, configDir);
				
				// The ibatis check uses contains, so any daoDialiect value that includes that word
				// also gets the SQL map configuration.
				if(daoDialiect .contains("ibatis")){
					creatSqlMapConfig(columnsAndNames, configDir);
				}
				creatWebXml(columnsAndNames, webXmlDir);
				creatLeftView(columnsAndNames, jspDir);
				
				System.out.println("....................................开始循环遍历所有表名字.................................");
				while (it.hasNext()) {
					tableName = it.next().toString();
					System.out.println("---------------表名:  " + tableName);

					List listColum = null;
					// A fresh connection is opened for the column read and closed in finally, even
					// when getTableInfo throws.
					Connection conn2 = DB.getConnnection(driverName, url, user, password);
					try {
						listColum = DB.getTableInfo(conn2, tableName, schema,dbType);
					} finally {
						conn2.close();
					}

					// 获得主键 start
					conn2 = DB.getConnnection(driverName, url, user, password);
					DatabaseMetaData mt = conn2.getMetaData();
					// Passing null for catalog and schema means JDBC does not narrow the lookup by
					// them, so matching is done by table name alone.
					ResultSet pkrs = mt.getPrimaryKeys(null, null, tableName);
					String pkName = "";
					while (pkrs.next()) {
						System.out.println("--------pkrs COLUMN_NAME="
								+ pkrs.getString("COLUMN_NAME"));
						// Composite keys are joined with semicolons; a table keyed on ID and CODE
						// gives "ID;CODE", and a table without a primary key leaves pkName empty.
						if(pkName.equals("")){
							pkName = pkrs.getString("COLUMN_NAME");
						}else{
							pkName =pkName + ";" + pkrs.getString("COLUMN_NAME");
						}
						
					}
					pkrs.close();
					conn2.close();
					// 获得主键 end
					columnsAndNames.put("tableName", tableName);
					columnsAndNames.put("tableVo", listColum);
					columnsAndNames.put("pkName", pkName);

					
					// The view generators lowercase the raw name for both their directory and file
					// names.
					creatAddView(columnsAndNames, jspDir);
					creatEditView(columnsAndNames, jspDir);
					creatView(columnsAndNames, jspDir);
					creatListView(columnsAndNames, jspDir);
					creatRedirectView(columnsAndNames, jspDir);
					creatDomainObject(columnsAndNames, companyDir);

					creatDao(columnsAndNames, companyDir);
					creatService(columnsAndNames, companyDir);
					

					creatJunitTests(columnsAndNames, testsDir);
					creatJunitDaoTests(columnsAndNames, testsDaoDir);
					creatJunitServiceTests(columnsAndNames, testsServiceDir);
				
					
				}
				System.out
						.println("....................................循环遍历所有表名字　创建文件完毕.................................");

			} else {
				System.out
						.println("........................不能取得数据库联接，请检查数据库参数配置是否正确，特别密码的大小写是否正确........................");

			}

		} catch (Exception e) {
			// Failures from listing, metadata reads and file generation all reach this handler and
			// are printed with the same prefix.
			System.out.println("----------getAllTableNames error=" + e);

		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Loads the settings from the fixed resource path through ReadConfig.init, then runs the full
	 * generation.
	 */
	public static void createByClient() {
		String propertiesFileName = "/auto/creat/config.properties";
		ReadConfig rc = new ReadConfig();
		setConfigProp(rc.init(propertiesFileName));
		invokeCreatView();
	}

	/**
	 * Follows the same flow as createByClient, except that the properties come from
	 * ReadConfig.loadFileByIO on fileName.
	 */
	public static void createByWeb(String fileName, String infilePath) {
		ReadConfig rc = new ReadConfig();
		setConfigProp(rc.loadFileByIO(fileName));
		invokeCreatView();
	}

	/**
	 * Every key read here is required: Properties.getProperty returns null for a missing key, and
	 * calling toString on it throws NullPointerException. That leaves the fields before it already
	 * updated and the rest unchanged. Each value is trimmed, so surrounding spaces in the file
	 * have no effect.
	 */
	public static void setConfigProp(Properties prop) {
		System.out
				.println("....................................开始读取配置文件.................................");

		daoDialiect = prop.getProperty("daoDialiect").toString().trim();
		viewDialiect = prop.getProperty("viewDialiect").toString().trim();
		driverName = prop.getProperty("jdbc.driverClassName").toString().trim();
		url = prop.getProperty("jdbc.url").toString().trim();

		user = prop.getProperty("jdbc.username").toString().trim();
		password = prop.getProperty("jdbc.password").toString().trim();
		schema = prop.getProperty("schema").toString().trim();
		dbType = prop.getProperty("dbType").toString().trim();
		appName = prop.getProperty("appName").toString().trim();
		

		formPackage = prop.getProperty("formPackage").toString().trim();
		controllerPackage = prop.getProperty("controllerPackage").toString()
				.trim();
		actionPackage = prop.getProperty("actionPackage").toString()
		.trim();
		domainPackage = prop.getProperty("domainPackage").toString().trim();
		daoPackage = prop.getProperty("daoPackage").toString().trim();
		daoImplPackage = prop.getProperty("daoImplPackage").toString().trim();
		servicePackage = prop.getProperty("servicePackage").toString().trim();
		serviceImplPackage = prop.getProperty("serviceImplPackage").toString()
				.trim();
		testsPackage = prop.getProperty("testsPackage").toString().trim();
		testsDaoPackage = prop.getProperty("testsDaoPackage").toString().trim();
		testsServicePackage = prop.getProperty("testsServicePackage").toString()
				.trim();
		
		companyDir = prop.getProperty("companyDir").toString().trim();
		webDir = prop.getProperty("webDir").toString().trim();
		webXmlDir = prop.getProperty("webXmlDir").toString().trim();
		hibernateHbmXmlDir = prop.getProperty("hibernateHbmXmlDir").toString().trim();
		applicationContextXmlDir = prop.getProperty("applicationContextXmlDir").toString().trim();
		mvcServletXmlDir = prop.getProperty("mvcServletXmlDir").toString().trim();
		jspDir = prop.getProperty("jspDir").toString().trim();
		configDir = prop.getProperty("configDir").toString().trim();
		testsDir = prop.getProperty("testsDir").toString().trim();
		testsServiceDir = prop.getProperty("testsServiceDir").toString().trim();
		testsDaoDir = prop.getProperty("testsDaoDir").toString().trim();
		sqlMapsDir =  prop.getProperty("sqlMapsDir").toString().trim();

		prefix = prop.getProperty("prefix").toString().trim();
		suffix = prop.getProperty("suffix").toString().trim();
		// An empty value here after trimming is what makes invokeCreatView list all tables from
		// the database.
		tableNames = prop.getProperty("tableNames").toString().trim();
		tableNameStartWith = prop.getProperty("tableNameStartWith")
				.toString().trim();

		System.out
				.println("....................................读取配置文件完毕.................................");
	}

	/**
	 * Always closes the connection it is given, even on success, so the caller cannot reuse it.
	 * A failure of the listing is printed and thrown on to the caller.
	 */
	public static List getAllTableNames(Connection conn, String dbtype,
			String schema) {
		List list = null;
		try {

			list = DB.getAllTables(conn,dbtype, schema);

		} catch (Exception e) {
			System.out.println("----------getAllTableNames error=" + e);
			throw e;
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
		return list;

	}

	/**
	 * Each creat method builds its own CreatFileFactory and returns the boolean from
	 * geneAllJavaFile. It names the template, a sub-path under rootDir and the output file name.
	 */
	public static boolean creatWebXml(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String fileName = "web.xml";
		String templateFileName = "templates/web/web.ftl";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, fileName);

		return bOK;
	}
	
	/**
	 * invokeCreatView writes this into applicationContextXmlDir once per run, before the per-table
	 * loop.
	 */
	public static boolean creatApplicationContext(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String fileName = "applicationContext.xml";
		String templateFileName = "templates/web/spring/applicationContext.xml.ftl";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, fileName);

		return bOK;
	}
	

	/**
	 * This file goes to configDir every time, whatever the dialect settings are.
	 */
	public static boolean creatDataAccessContext(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String fileName = "dataAccessContext-local.xml";
		String templateFileName = "templates/web/spring/dataAccessContext-local.xml.ftl";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, fileName);

		return bOK;
	}
	
	/**
	 * invokeCreatView calls this only when viewDialiect is exactly spring, and the output goes to
	 * mvcServletXmlDir.
	 */
	public static boolean creatMVCXml(Map propMap,  String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/web/spring/mvc-servlet.ftl";
		String sGeneFilePath = "/";
		String sFileName = "mvc-servlet.xml";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				sGeneFilePath, sFileName);
		return bOK;
	}
	
	/**
	 * invokeCreatView calls this only when viewDialiect is exactly struts2, and the output goes to
	 * configDir.
	 */
	public static boolean creatStrutsXml(Map propMap,  String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/web/struts/struts.xml.ftl";
		String sGeneFilePath = "/";
		String sFileName = "struts.xml";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				sGeneFilePath, sFileName);
		return bOK;
	}
	
	/**
	 * invokeCreatView calls this only when daoDialiect contains ibatis, writing into configDir.
	 */
	public static boolean creatSqlMapConfig(Map propMap,  String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/web/spring/sql-map-config.xml.ftl";
		String sGeneFilePath = "/";
		String sFileName = "sql-map-config.xml";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				sGeneFilePath, sFileName);
		return bOK;
	}
	
	
	
	
	/**
	 * The test class name comes from the current table, so table ORDER_ITEM gives
	 * TestOrder_itemCase.java.
	 */
	public static boolean creatJunitTests(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String templateFileName = "templates/tests/subtest.java.ftl";
		String sFileName = "Test" + getDomainName((String) propMap.get("tableName")) + "Case.java";
		return factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
	
	}
	
	/**
	 * For example, table USER gives TestUserDaoCase.java, written under testsDaoDir.
	 */
	public static boolean creatJunitDaoTests(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String templateFileName = "templates/tests/daotest.java.ftl";
		String sFileName = "Test" + getDomainName((String) propMap.get("tableName")) + "DaoCase.java";
		return factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
	
	}
	
	/**
	 * For example, table USER gives TestUserServiceCase.java, written under testsServiceDir.
	 */
	public static boolean creatJunitServiceTests(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "/";
		String templateFileName = "templates/tests/servicetest.java.ftl";
		String sFileName = "Test" + getDomainName((String) propMap.get("tableName")) + "ServiceCase.java";
		return factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
	
	}

	/**
	 * Always writes the entity class, then adds dialect-specific files. The dialects are read from
	 * the static fields rather than from propMap. The returned flag reflects only the last file
	 * written.
	 */
	public static boolean creatDomainObject(Map propMap, String rootDir) {

		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "domain/";
		String templateFileName = "templates/domain/entity.ftl";
		String sFileName = getDomainName((String) propMap.get("tableName")) + ".java";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
		if(daoDialiect .equals("hibernate")){
			// The Hibernate mapping is written for single-column keys only; a pkName containing
			// ";" is a composite key and gets no .hbm.xml. An empty pkName still gets one.
			if(propMap.get("pkName") != null && (!propMap.get("pkName").toString().contains(";")) ){
			String templateFileName2 = "templates/domain/domain.hbm.ftl";
			String sFileName2 = getDomainName((String) propMap.get("tableName")) + ".hbm.xml";
			bOK = factory.geneAllJavaFile(templateFileName2, propMap, rootDir,filePath, sFileName2);
			}
		}
		
		if(viewDialiect .equals("struts2")){
			String filePath4 = "web/struts2/";
			String templateFileName4 = "templates/web/spring/controllerValidation.ftl";
			String temp = getDomainName((String) propMap.get("tableName"));
			// For example, table USER gives UserAction-UserActionSave-validation.xml and then
			// UserAction-UserActionUpdate-validation.xml, both from the same template.
			String sFileName4 = temp +"Action-" + temp + "ActionSave-validation.xml";
			bOK = factory.geneAllJavaFile(templateFileName4, propMap, rootDir,
					filePath4, sFileName4);
			sFileName4 =  temp +"Action-" + temp + "ActionUpdate-validation.xml";
			bOK = factory.geneAllJavaFile(templateFileName4, propMap, rootDir,
					filePath4, sFileName4);
		}
		
		// A spring view gets a form class per table, such as UserForm.java for table USER.
		if(viewDialiect .equals("spring")){
			String filePath3 = "web/spring/form/";
			String templateFileName3 = "templates/web/spring/form.java.ftl";
			String sFileName3 = getDomainName((String) propMap.get("tableName")) +"Form.java";
			bOK = factory.geneAllJavaFile(templateFileName3, propMap, rootDir,
					filePath3, sFileName3);
		}
		// This flag is the result of the last geneAllJavaFile call made, so an earlier failure is
		// not reflected in it.
		return bOK;

	}

	
	/**
	 * Writes the DAO interface and its implementation for the current table, for example
	 * UserDAO.java and UserDAOImpl.java. For ibatis dialects it also writes a SQL map named after
	 * the table, such as User.xml.
	 */
	public static boolean creatDao(Map propMap, String rootDir) {

		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "dao/";
		String templateFileName = "templates/dao/DAO.java.ftl";
		String sFileName = getDomainName((String) propMap.get("tableName")) + "DAO.java";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
		String templateFileName2 = "templates/dao/impl/DAOImpl.java.ftl";
		String filePath2 = "dao/impl/";
		String sFileName2 = getDomainName((String) propMap.get("tableName")) + "DAOImpl.java";
		bOK = factory.geneAllJavaFile(templateFileName2, propMap, rootDir,filePath2, sFileName2);
		
		if(daoDialiect .contains("ibatis")){
			String templateFileName3 = "templates/dao/impl/maps/sqlmaps.xml.ftl";
			String filePath3 = "dao/impl/maps";
			String sFileName3 = getDomainName((String) propMap.get("tableName")) + ".xml";
			bOK = factory.geneAllJavaFile(templateFileName3, propMap, rootDir,filePath3, sFileName3);
		}

		return bOK;

	}
	
	/**
	 * Writes the service interface and implementation, such as UserService.java and
	 * UserServiceImpl.java. The returned flag is that of the implementation file alone.
	 */
	public static boolean creatService(Map propMap, String rootDir) {

		CreatFileFactory factory = new CreatFileFactory();
		String filePath = "service/";
		String templateFileName = "templates/service/service.java.ftl";
		String sFileName = getDomainName((String) propMap.get("tableName")) + "Service.java";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,filePath, sFileName);
		
		String templateFileName2 = "templates/service/impl/serviceImpl.java.ftl";
		String filePath2 = "service/impl/";
		String sFileName2 = getDomainName((String) propMap.get("tableName")) + "ServiceImpl.java";
		bOK = factory.geneAllJavaFile(templateFileName2, propMap, rootDir,filePath2, sFileName2);
		
		return bOK;
		
	}
	

	//产生 添加视图
	public static boolean creatAddView(Map propMap, String rootDir) {
		// The add page, like the other per-table pages, goes in a subdirectory named after the
		// lowercased raw table name.
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/add.jsp.ftl";
		// For table USER, the directory is user and the file is userAdd.jsp.
		String filePath = ((String) propMap.get("tableName")).toLowerCase();
		String sFileName = ((String) propMap.get("tableName")).toLowerCase()
				+ "Add.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		return bOK;
	}
	
	
	//产生修改视图
	public static boolean creatEditView(Map propMap, String rootDir) {
		// For table USER, this writes userEdit.jsp into the user directory.
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/edit.jsp.ftl";
		String filePath =  ((String) propMap.get("tableName")).toLowerCase();
		String sFileName = ((String) propMap.get("tableName")).toLowerCase()
				+ "Edit.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		return bOK;
	}

	//产生查看信息页面
	public static boolean creatView(Map propMap, String rootDir) {
		// For table USER, this writes userView.jsp into the user directory.
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/view.jsp.ftl";
		String filePath = ((String) propMap.get("tableName")).toLowerCase();
		String sFileName = ((String) propMap.get("tableName")).toLowerCase()
				+ "View.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		return bOK;
	}
	
	//产生查看列表信息页面
	public static boolean creatListView(Map propMap, String rootDir) {
		// For table USER, this writes userList.jsp into the user directory.
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/list.jsp.ftl";
		String filePath =((String) propMap.get("tableName")).toLowerCase();
		String sFileName = ((String) propMap.get("tableName")).toLowerCase()
				+ "List.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		return bOK;
	}

	//产生跳转页面
	public static boolean creatRedirectView(Map propMap, String rootDir) {
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/redirect.jsp.ftl";
		String filePath =  ((String) propMap.get("tableName")).toLowerCase();
		// Every table gets a file of the same name, kept apart by the per-table directory, for
		// example user/redirect.jsp.
		String sFileName = "redirect.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		return bOK;
	}	
	
	//产生左边导航 页面
	public static boolean creatLeftView(Map propMap, String rootDir) {
		// This runs once per run, before the table loop. The template therefore has the whole list
		// under tableNamesMap but no per-table column data yet.
		System.out
				.println("--------------------------------------------------------------");
		CreatFileFactory factory = new CreatFileFactory();
		String templateFileName = "templates/view/pages/left.jsp.ftl";
		String filePath = "/";
		String sFileName = "left.jsp";
		boolean bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
				filePath, sFileName);
		System.out
				.println("--------------------------------------------------------------");

		return bOK;
	}


	/**
	 * Writes one controller or action class per listed table from the same template. It mutates
	 * propMap, setting package and tableName, the latter in domain form, before each file. The
	 * flag returned is that of the last table, or false for an empty list.
	 */
	public static boolean creatController(List tableNameList, Map propMap,
			String rootDir, String domainPackage, String servicePackage) {

		CreatFileFactory factory = new CreatFileFactory();
		
		// For a viewDialiect other than spring or struts2, both the path and the controller file
		// name stay empty strings.
		String filePath = "";
		if(viewDialiect .equals("spring")){
			filePath = "/web/spring/";
		}
		if(viewDialiect .equals("struts2")){
			filePath = "/web/struts2/";
		}
		
		String tableName = "";
		String templateFileName = "templates/web/spring/controller.ftl";
		boolean bOK = false;
		Iterator it = tableNameList.iterator();
		while (it.hasNext()) {
			tableName = (String) it.next();
			String controllerFileName = "";
			if(viewDialiect .equals("spring")){
				controllerFileName = getDomainName(tableName) + "Controller.java";
			}
			if(viewDialiect .equals("struts2")){
				controllerFileName = getDomainName(tableName) + "Action.java";
			}
			
			if(viewDialiect .equals("spring")){
				// The package key switches between controllerPackage and actionPackage so that one
				// template can serve both dialects.
				propMap.put("package", controllerPackage);
			}
			if(viewDialiect .equals("struts2")){
				propMap.put("package", actionPackage);
			}
			propMap.put("domainPackage", domainPackage);
			propMap.put("servicePackage", servicePackage);
			propMap.put("formPackage", formPackage);
			// Storing the domain form, for example User for table USER, replaces the raw name in
			// the shared map until the per-table loop overwrites it.
			propMap.put("tableName", getDomainName(tableName));
			propMap.put("prefix", prefix);
			bOK = factory.geneAllJavaFile(templateFileName, propMap, rootDir,
					filePath, controllerFileName);
		}
		return bOK;

	}
	
	
	
	
	

	/**
	 * Uppercases the first character and lowercases the rest. For example, ORDER_ITEM becomes
	 * Order_item, with underscores kept. The name must be non-empty, because substring(0, 1)
	 * throws StringIndexOutOfBoundsException on an empty string.
	 */
	public static String getDomainName(String name) {
		return (name.toUpperCase().substring(0, 1) + name.toLowerCase()
				.substring(1, name.length()));

	}

	/**
	 * Starts generation from the fixed properties resource without reading any command-line
	 * arguments.
	 */
	public static void main(String[] args) {
		createByClient();
	}

}
