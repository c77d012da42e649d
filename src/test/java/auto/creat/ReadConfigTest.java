/*
 * Checks how ReadConfig saves and loads Properties. store merges into Constants.FILENAME under
 * Constants.FILEPATH. storeSimple and storeToSrc merge into an existing file, with the caller's
 * values winning. The XML variants write files that loadFromXML reads back. init, loadFileByIO and
 * loadFile read from the classpath, a file path and a fixed resource. Each successful store
 * returns 1. The helpers props, save and load build, write and read the Properties compared.
 */
package auto.creat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadConfigTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ReadConfig rc = new ReadConfig();

	@Test
	public void storeMergesIntoWebModelConfig() throws Exception {
		File dir = new File(tmp.getRoot(), Constants.FILEPATH);
		dir.mkdirs();
		save(new File(dir, Constants.FILENAME), "a", "old", "b", "kept");
		// The merged result is read from Constants.FILENAME in the FILEPATH folder, not from
		// db.properties. The file's "b" survives, "a" is replaced and "c" is added.
		assertEquals(1, rc.store(tmp.getRoot() + File.separator, "db.properties", props("a", "new", "c", "3"), "test"));
		Properties stored = load(new File(dir, Constants.FILENAME), false);
		assertEquals("new", stored.getProperty("a"));
		assertEquals("kept", stored.getProperty("b"));
		assertEquals("3", stored.getProperty("c"));
		// When root has no FILEPATH folder, store returns 0.
		assertEquals("folder missing", 0, rc.store(tmp.getRoot() + "/none/", "x", props(), "test"));
	}

	@Test
	public void storeSimpleAndStoreToSrcPutTheCallersValuesOverTheFile() throws Exception {
		String path = tmp.getRoot() + File.separator;
		save(new File(path + "s.properties"), "a", "file", "b", "kept");
		Properties prop = props("a", "caller", "d", "4");
		assertEquals(1, rc.storeSimple(path, "s.properties", prop, "test"));
		assertEquals(props("a", "caller", "b", "kept", "d", "4"), load(new File(path + "s.properties"), false));
		// Merging must not copy the file's values into the caller's Properties object.
		assertEquals("the caller's settings stay as they were", props("a", "caller", "d", "4"), prop);

		File src = tmp.newFolder("x", "src", "auto", "creat");
		tmp.newFolder("x", "bin");
		save(new File(src, "t.properties"), "a", "file", "b", "kept");
		prop = props("a", "caller", "e", "5");
		// storeToSrc is given the bin folder and writes into its sibling src/auto/creat. So
		// "x/bin/" leads to "x/src/auto/creat/t.properties".
		assertEquals(1, rc.storeToSrc(tmp.getRoot() + "/x/bin/", "t.properties", prop, "test"));
		assertEquals(props("a", "caller", "b", "kept", "e", "5"), load(new File(src, "t.properties"), false));
		assertEquals(props("a", "caller", "e", "5"), prop);
	}

	@Test
	public void xmlStoresReadBack() throws Exception {
		File src = tmp.newFolder("x", "src", "auto", "creat");
		tmp.newFolder("x", "bin");
		// storeToXml resolves its target the same way, from bin to src/auto/creat.
		assertEquals(1, rc.storeToXml(tmp.getRoot() + "/x/bin/", "t.xml", props("k", "v"), "test"));
		assertEquals(props("k", "v"), load(new File(src, "t.xml"), true));

		assertEquals(1, rc.storeToXmlSimple(tmp.getRoot() + File.separator, "s.xml", props("k2", "v2"), "test"));
		assertEquals(props("k2", "v2"), load(new File(tmp.getRoot(), "s.xml"), true));
	}

	@Test
	public void loadingSettings() throws Exception {
		// A missing classpath resource gives an empty Properties and no exception. The bundled
		// config.properties has dbType oracle.
		assertTrue(rc.init("/auto/creat/none.properties").isEmpty());
		assertEquals("oracle", rc.init("/auto/creat/config.properties").getProperty("dbType"));
		File f = new File(tmp.getRoot(), "f.properties");
		save(f, "k", "v");
		assertEquals(props("k", "v"), rc.loadFileByIO(f.getPath()));
		// A missing file path also gives an empty Properties.
		assertTrue(rc.loadFileByIO(tmp.getRoot() + "/none").isEmpty());

		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// loadFile prints to System.err. The stream is captured here and restored in finally so a
		// failure cannot leave it redirected.
		System.setErr(new PrintStream(out, true));
		try {
			rc.loadFile();
		} finally {
			System.setErr(err);
		}
		// The two printed values appear back to back, with only surrounding whitespace trimmed.
		assertEquals("value1value2", out.toString().trim());
	}

	private static Properties props(String... pairs) {
		Properties p = new Properties();
		for (int i = 0; i < pairs.length; i += 2)
			p.setProperty(pairs[i], pairs[i + 1]);
		return p;
	}

	private static void save(File f, String... pairs) throws Exception {
		try (FileOutputStream out = new FileOutputStream(f)) {
			props(pairs).store(out, null);
		}
	}

	private static Properties load(File f, boolean xml) throws Exception {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(f)) {
			if (xml)
				p.loadFromXML(in);
			else
				p.load(in);
		}
		return p;
	}
}
