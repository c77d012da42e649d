/*
 * Runs the generator end to end and then checks the project it writes. The main test calls main,
 * which writes into ./generated under the working directory. The other tests call createByWeb with
 * the path of a settings file built by settings(). checkProject first checks that each expected
 * file exists and is not empty, then compiles all generated Java. It parses every generated XML
 * file and cross-checks the classes, resources, setters, bean references, addresses and JSP pages
 * named in them. Last, it loads the generated Spring context, reads rows through a generated
 * service and page class, and runs the generated JUnit classes.
 */
package auto.creat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.web.servlet.ModelAndView;

/**
 * Generates projects from the stand-in database (stubs/) the way a user starts the generator,
 * then compiles, parses and runs what it wrote.
 */
public class InvokeCreatTest {

	/**
	 * These are the three prefixed tables each run must generate. ex_order_item has a two-column
	 * key, which changes the mappings and tests expected for it.
	 */
	private static final String[] TABLES = { "ex_user", "ex_order_item", "ex_log" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainWritesSpringHibernateProject() throws Exception {
		File root = new File(".");
		// main always writes to generated/ in the working directory. The previous run's output is
		// removed first so stale files cannot satisfy the checks.
		deleteTree(new File("generated").toPath());
		InvokeCreat.main(new String[0]);

		checkProject(root, "spring", "hibernate");
		assertTrue(new File(root, "generated/src/com/example/app/domain/Ex_user.hbm.xml").exists());
		assertTrue(new File(root, "generated/src/com/example/app/domain/Ex_log.hbm.xml").exists());
		// With Hibernate the composite-key table gets no .hbm.xml file. Tables without the prefix
		// get no entity class at all.
		assertFalse("composite key: no mapping", new File(root, "generated/src/com/example/app/domain/Ex_order_item.hbm.xml").exists());
		assertFalse("not prefixed", new File(root, "generated/src/com/example/app/domain/Other_note.java").exists());
		assertTrue(read(new File(root, "generated/WebRoot/WEB-INF/web.xml")).contains("<display-name>autocreat-demo</display-name>"));
		String left = read(new File(root, "generated/WebRoot/WEB-INF/jsp/left.jsp"));
		for (String t : TABLES)
			assertTrue(left.contains("/" + t + "/list.do\">" + t + "</a>"));
	}

	@Test
	public void createByWebWritesStruts2IbatisProject() throws Exception {
		File root = tmp.getRoot();
		// The pairs select Struts 2 actions and iBATIS maps in place of the configured defaults.
		// The second argument is an empty string.
		InvokeCreat.createByWeb(settings(root, "viewDialiect", "struts2", "daoDialiect", "ibatis"), "");

		checkProject(root, "struts2", "ibatis");
		String validation = read(new File(root, "generated/src/com/example/app/web/struts2/Ex_userAction-Ex_userActionSave-validation.xml"));
		assertTrue(validation.contains("<field name=\"entity.name\">"));
		assertTrue(validation.contains("<field name=\"entity.created\">"));
		assertFalse(validation.contains("entity.password"));
		assertTrue(new File(root, "generated/src/com/example/app/web/struts2/Ex_userAction-Ex_userActionUpdate-validation.xml").exists());
		// The iBATIS map for the composite-key table must match both key columns in its where
		// clause.
		assertTrue(read(new File(root, "generated/src/com/example/app/dao/impl/maps/Ex_order_item.xml"))
				.contains("where order_id = #order_id# and item_no = #item_no#"));
		assertFalse(new File(root, "generated/src/com/example/app/domain/Ex_user.hbm.xml").exists());
	}

	@Test
	public void createByWebReadsTablesAndKeysFromTheGivenDatabase() throws Exception {
		File root = tmp.getRoot();
		// Changing jdbc.url alone must change the tables and keys read. Only ex_item appears,
		// keyed on its text column item_code.
		InvokeCreat.createByWeb(settings(root, "jdbc.url", "jdbc:postgresql://localhost:5432/autocreat2"), "");

		File src = new File(root, "generated/src/com/example/app/");
		assertEquals("[Ex_item.hbm.xml, Ex_item.java]", list(new File(src, "domain")));
		String entity = read(new File(src, "domain/Ex_item.java"));
		assertTrue(entity.contains("private String item_code;"));
		assertTrue(entity.contains("private String title;"));
		assertTrue(entity.contains("private java.math.BigDecimal price;"));
		assertTrue(read(new File(src, "domain/Ex_item.hbm.xml")).contains("<id name=\"item_code\" column=\"item_code\">"));
	}

	/** config.properties with its output folders moved under root and the given key/value pairs. */
	private static String settings(File root, String... pairs) throws IOException {
		// Every property whose value starts with "generated/" is an output folder. Prefixing it
		// with root moves it, so "generated/src" becomes root + "/generated/src". The pairs are
		// applied afterwards, so they can also replace a moved value. The result is stored as
		// settings.properties under root, and that path is returned.
		Properties prop = new ReadConfig().init("/auto/creat/config.properties");
		for (String key : prop.stringPropertyNames())
			if (prop.getProperty(key).startsWith("generated/"))
				prop.setProperty(key, root + "/" + prop.getProperty(key));
		for (int i = 0; i < pairs.length; i += 2)
			prop.setProperty(pairs[i], pairs[i + 1]);
		File file = new File(root, "settings.properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			prop.store(out, null);
		}
		return file.getPath();
	}

	/** Every file is written and not empty, the Java compiles, the XML parses, the names line up, and the services read the stand-in. */
	private void checkProject(File root, String view, String dao) throws Exception {
		Path src = root.toPath().resolve("generated/src"), web = root.toPath().resolve("generated/WebRoot/WEB-INF");
		List<Path> files = files(root.toPath().resolve("generated"));
		for (String t : TABLES) {
			// n is the class-name form of the table, such as Ex_user for ex_user, as the paths in
			// the main test show. pages is the JSP folder followed by the table name again, so
			// ex_user pages live at jsp/ex_user/ex_userAdd.jsp and so on.
			String n = InvokeCreat.getDomainName(t), pages = "generated/WebRoot/WEB-INF/jsp/" + t + "/" + t;
			String c = "generated/src/com/example/app/", tests = "generated/test/com/example/app/tests/";
			// The last two entries depend on the view layer. Spring gets a controller and a form
			// bean; Struts 2 gets an action and its save-validation file.
			for (String p : new String[] { c + "domain/" + n + ".java", c + "dao/" + n + "DAO.java", c + "dao/impl/" + n + "DAOImpl.java",
					c + "service/" + n + "Service.java", c + "service/impl/" + n + "ServiceImpl.java", pages + "Add.jsp", pages + "Edit.jsp",
					pages + "View.jsp", pages + "List.jsp", "generated/WebRoot/WEB-INF/jsp/" + t + "/redirect.jsp",
					tests + "Test" + n + "Case.java", tests + "dao/Test" + n + "DaoCase.java", tests + "service/Test" + n + "ServiceCase.java",
					view.equals("spring") ? c + "web/spring/" + n + "Controller.java" : c + "web/struts2/" + n + "Action.java",
					view.equals("spring") ? c + "web/spring/form/" + n + "Form.java" : c + "web/struts2/" + n + "Action-" + n + "ActionSave-validation.xml" })
				assertTrue(p, new File(root, p).length() > 0);
			if (dao.equals("ibatis"))
				assertTrue(n, new File(root, c + "dao/impl/maps/" + n + ".xml").length() > 0);
		}
		for (String p : new String[] { "WebRoot/WEB-INF/web.xml", "WebRoot/WEB-INF/applicationContext.xml", "src/dataAccessContext-local.xml",
				"WebRoot/WEB-INF/jsp/left.jsp", view.equals("spring") ? "WebRoot/WEB-INF/mvc-servlet.xml" : "src/struts.xml" })
			assertTrue(p, new File(root, "generated/" + p).length() > 0);
		if (dao.equals("ibatis"))
			assertTrue(new File(root, "generated/src/sql-map-config.xml").length() > 0);
		// files() leaves out .properties files. This loop covers every other generated file,
		// including any not listed above.
		for (Path f : files)
			assertTrue(f.toString(), f.toFile().length() > 0);

		// compile
		File classes = tmp.newFolder();
		// --release 8 compiles against the Java 8 API, and -proc:none turns off annotation
		// processing. The test's own classpath supplies the libraries the generated code imports.
		List<String> args = new ArrayList<>(Stream.of("--release", "8", "-nowarn", "-proc:none", "-d", classes.getPath(),
				"-classpath", System.getProperty("java.class.path")).collect(Collectors.toList()));
		for (Path f : files)
			if (f.toString().endsWith(".java"))
				args.add(f.toString());
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		// run returns 0 only when every file compiles. The null streams send diagnostics to the
		// standard console streams.
		assertEquals("javac", 0, javac.run(null, null, null, args.toArray(new String[0])));

		// parse the XML; classes, resources and bean references it names exist
		URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// With external DTD loading switched off, files that declare a DOCTYPE still parse without
		// fetching that DTD.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		StringBuilder spring = new StringBuilder(), all = new StringBuilder();
		for (Path f : files) {
			String text = read(f.toFile());
			all.append(text);
			if (!f.toString().endsWith(".xml"))
				continue;
			factory.newDocumentBuilder().parse(f.toFile());
			// Only Spring bean files are collected, for the ref/id check after the loop.
			if (text.contains("springframework.org/schema/beans"))
				spring.append(text);
			// Each class="a.b.C" attribute or <class>a.b.C</class> element with a dotted name must
			// load. loadClass throws, and so fails the test, if the class is missing.
			for (Matcher m = Pattern.compile("[cC]lass(?:=\"|>)(\\w+(?:\\.\\w+)+)").matcher(text); m.find();)
				loader.loadClass(m.group(1));
			// Resource and classpath: values are resolved against generated/src.
			for (Matcher m = Pattern.compile("(?:resource=\"|value=\"classpath:)([\\w/.-]+)\"").matcher(text); m.find();)
				assertTrue(m.group(1), src.resolve(m.group(1)).toFile().exists());
			// A bean whose class attribute is followed directly by a property element must have a
			// one-argument setter for that property.
			for (Matcher m = Pattern.compile("class=\"([\\w.]+)\">\\s*<property name=\"(\\w+)\"").matcher(text); m.find();)
				assertTrue(m.group(), hasSetter(loader.loadClass(m.group(1)), m.group(2)));
		}
		// Every ref in all Spring files together must match an id somewhere in them, so a
		// reference may point into another file.
		for (Matcher m = Pattern.compile("ref=\"(\\w+)\"").matcher(spring); m.find();)
			assertTrue(m.group(), spring.indexOf("id=\"" + m.group(1) + "\"") >= 0);

		// every page address is served, every page named exists
		Set<String> served = new HashSet<>();
		// Each Struts 2 action is served at /name.action.
		for (Matcher m = Pattern.compile("<action name=\"(\\w+)\"").matcher(all); m.find();)
			served.add("/" + m.group(1) + ".action");
		// A class-level @RequestMapping("/x") is paired with the "/y.do" method mappings that
		// follow it, giving "/x/y.do". The [^@]* pieces stop each match at the next annotation.
		for (Matcher m = Pattern.compile("@RequestMapping\\(\"(/\\w+)\"\\)\\s*public class[^@]*((?:@RequestMapping[^@]*)+)").matcher(all); m.find();)
			for (Matcher m2 = Pattern.compile("@RequestMapping\\(\"(/\\w+\\.do)\"\\)").matcher(m.group(2)); m2.find();)
				served.add(m.group(1) + m2.group(1));
		int addresses = 0;
		// Each address that follows contextPath} or sits in a url="..." attribute must be served.
		// addresses counts the matches so this check cannot pass with none.
		for (Matcher m = Pattern.compile("(?:contextPath}|url=\")(/[\\w/]+\\.(?:do|action))").matcher(all); m.find(); addresses++)
			assertTrue(m.group(1), served.contains(m.group(1)));
		assertTrue(addresses > 0);
		// A full /WEB-INF/jsp/ path is resolved after dropping its first 9 characters,
		// "/WEB-INF/". A view name "dir/page" maps to jsp/dir/page.jsp.
		for (Matcher m = Pattern.compile("(/WEB-INF/jsp/[\\w/]+\\.jsp)|(?:ModelAndView\\(|return )\"(\\w+/\\w+)\"").matcher(all); m.find();)
			assertTrue(m.group(), web.resolve(m.group(1) != null ? m.group(1).substring(9) : "jsp/" + m.group(2) + ".jsp").toFile().exists());

		// the services read the sample rows through the DAOs
		for (Path f : files)
			if (f.toString().endsWith(".xml") && !f.startsWith(web)) {
				// XML files outside WEB-INF are copied into the compiled classes folder at their
				// path relative to generated/src, so classpath references find them.
				Path to = classes.toPath().resolve(src.relativize(f));
				Files.createDirectories(to.getParent());
				Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
			}
		// A jdbc.properties holding the generator's own configuration is placed among the compiled
		// classes, beside the copied context files.
		Properties jdbc = new ReadConfig().init("/auto/creat/config.properties");
		try (FileOutputStream out = new FileOutputStream(new File(classes, "jdbc.properties"))) {
			jdbc.store(out, null);
		}
		// Both the thread's context loader and the context's own loader are set to the loader
		// holding the generated classes.
		Thread.currentThread().setContextClassLoader(loader);
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.setClassLoader(loader);
		context.load(new FileSystemResource(web.resolve("applicationContext.xml").toFile()),
				new FileSystemResource(src.resolve("dataAccessContext-local.xml").toFile()));
		context.refresh();
		// findAll on the generated ex_user service must return exactly one row.
		Object service = context.getBean("ex_userService");
		List<?> rows = (List<?>) service.getClass().getMethod("findAll").invoke(service);
		assertEquals(1, rows.size());
		// get takes an entity as its key. Here a new Ex_user with only id 1 set must find the row
		// named admin.
		Object key = loader.loadClass("com.example.app.domain.Ex_user").newInstance();
		key.getClass().getMethod("setId", int.class).invoke(key, 1);
		Object row = service.getClass().getMethod("get", key.getClass()).invoke(service, key);
		assertEquals("admin", row.getClass().getMethod("getName").invoke(row));
		// The controller or action is created outside Spring and given the service through its
		// setter. After list, one row must be exposed: in the ModelAndView model under "list" for
		// Spring, or through getList for Struts 2.
		Object pages = loader.loadClass(view.equals("spring") ? "com.example.app.web.spring.Ex_userController" : "com.example.app.web.struts2.Ex_userAction").newInstance();
		pages.getClass().getMethod("setEx_userService", loader.loadClass("com.example.app.service.Ex_userService")).invoke(pages, service);
		Object shown = pages.getClass().getMethod("list").invoke(pages);
		assertEquals(1, ((List<?>) (view.equals("spring") ? ((ModelAndView) shown).getModel().get("list") : pages.getClass().getMethod("getList").invoke(pages))).size());
		context.close();

		// and so do the generated JUnit classes (Hibernate maps no composite-key table)
		for (String t : TABLES)
			for (String test : new String[] { "tests.Test%sCase", "tests.dao.Test%sDaoCase", "tests.service.Test%sServiceCase" })
				if (dao.equals("ibatis") || !t.equals("ex_order_item")) {
					Result result = JUnitCore.runClasses(loader.loadClass("com.example.app." + String.format(test, InvokeCreat.getDomainName(t))));
					assertTrue(test + t + result.getFailures(), result.wasSuccessful() && result.getRunCount() == 1);
				}
	}

	/**
	 * The name match ignores case, so property "name" matches setName. Any one-parameter method
	 * with that name counts.
	 */
	private static boolean hasSetter(Class<?> type, String property) {
		for (Method m : type.getMethods())
			if (m.getName().equalsIgnoreCase("set" + property) && m.getParameterTypes().length == 1)
				return true;
		return false;
	}

	private static List<Path> files(Path dir) throws IOException {
		try (Stream<Path> s = Files.walk(dir)) {
			// .properties files are skipped, so settings.properties is neither checked for content
			// nor parsed.
			return s.filter(Files::isRegularFile).filter(p -> !p.toString().endsWith(".properties")).collect(Collectors.toList());
		}
	}

	private static String list(File dir) {
		String[] names = dir.list();
		// The order of File.list is unspecified, so names are sorted before comparison.
		java.util.Arrays.sort(names);
		return java.util.Arrays.toString(names);
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	private static void deleteTree(Path dir) throws IOException {
		if (Files.exists(dir))
			try (Stream<Path> s = Files.walk(dir)) {
				// Reverse order lists children before their parents, so each directory is already
				// empty when it is deleted.
				s.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
	}
}
