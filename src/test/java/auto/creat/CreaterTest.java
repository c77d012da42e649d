/*
 * Checks the static helpers of Creater, FileHelper and CreatFileFactory. They write a bean source
 * file from a column map, build nested folders from a "|"-separated list, empty or create files
 * and make directories. The tests also check that the template-driven generator writes nothing
 * when its template is missing. Most tests work inside a JUnit TemporaryFolder. The folder test
 * also creates folders in the working directory and removes them in a finally block.
 */
package auto.creat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Creater, FileHelper and CreatFileFactory: bean classes, folders and files. */
public class CreaterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writeToFileWritesABeanInTheConfiguredPackage() throws Exception {
		// A LinkedHashMap keeps the columns in the order ID, NAME, MEMO. The assertions below show
		// NUMBER becoming long, and VARCHAR2 and CLOB becoming String.
		Map<String, String> map = new LinkedHashMap<>();
		map.put("ID", "NUMBER");
		map.put("NAME", "VARCHAR2");
		map.put("MEMO", "CLOB");
		String path = tmp.newFolder("src").getPath();
		Creater.writeToFile(path, "User.java", map);

		// Finding only "src" at the root shows writeToFile made no extra folders. The package line
		// in the file text does not come from the path it was given.
		assertArrayEquals("nothing beside the folder", new String[] {"src"}, tmp.getRoot().list());
		String text = new String(Files.readAllBytes(new File(path, "User.java").toPath()));
		assertTrue(text.startsWith("package com.example.app.domain;"));
		assertTrue(text.contains("public class User{"));
		assertTrue(text.contains("private long id;"));
		assertTrue(text.contains("private String name;"));
		assertTrue(text.contains("private String memo;"));
		assertTrue(text.contains("public long  getId( ){"));
		assertTrue(text.contains("public void setName(String  name){"));
		assertTrue(text.trim().endsWith("}"));
	}

	@Test
	public void createFoldersJoinsThePartsOneLevelAtATime() {
		// The nanoTime suffix gives a unique relative name in the working directory. No separator
		// is added before the parts, so base "creattestN" with "b|c" yields "creattestNb/c".
		String base = "creattest" + System.nanoTime();
		try {
			assertEquals(base + "b/c", Creater.createFolders(base, "b|c"));
			assertTrue(new File(base + "b/c").isDirectory());
			assertEquals(base + "b/c", FileHelper.createFolders(base, "b|c"));
			// CreatFileFactory trims spaces around each part. With an empty part list it returns
			// the base unchanged.
			assertEquals(base + "b/c", CreatFileFactory.createFolders(base, " b | c "));
			assertEquals(base, CreatFileFactory.createFolders(base, ""));
			String root = tmp.getRoot() + "/";
			assertEquals(root + "b/c/d", Creater.createFolders(root, "b|c|d"));
			// When root ends in "/", "b|c|d" must become three nested levels and not parts run
			// together.
			assertTrue("nested, not b/cd", new File(root + "b/c/d").isDirectory());
			assertEquals(root + "b/c/d", FileHelper.createFolders(root, "b|c|d"));
			assertEquals(root + "b/c/d", CreatFileFactory.createFolders(root, "b|c|d"));
			assertEquals("x/y/z", Creater.createFolder("x/y/z"));
			// createFolder returns its argument even when it makes nothing. Here "x" stays absent,
			// so the missing parents of x/y/z are not created.
			assertFalse("one level only", new File("x").exists());
		} finally {
			// Children are deleted before parents because File.delete removes only empty
			// directories.
			new File(base + "b/c").delete();
			new File(base + "b").delete();
		}
	}

	@Test
	public void creatFileEmptiesAnExistingFile() throws Exception {
		File f = tmp.newFile("A.java");
		Files.write(f.toPath(), "old".getBytes());
		// creatFile takes the name first and the folder second, and returns the joined path. An
		// existing file is cut to zero bytes.
		assertEquals(f.getPath(), Creater.creatFile("A.java", tmp.getRoot().getPath()));
		assertEquals(0, f.length());
		Files.write(f.toPath(), "old".getBytes());
		assertEquals(f.getPath(), FileHelper.creatFile("A.java", tmp.getRoot().getPath()));
		assertEquals(0, f.length());
		FileHelper.creatFile("B.java", tmp.getRoot().getPath());
		assertTrue(new File(tmp.getRoot(), "B.java").exists());
	}

	@Test
	public void creatDirMakesItsFolder() {
		File dir = new File(tmp.getRoot(), "com");
		assertEquals(dir.getPath(), Creater.creatDir(dir.getPath()));
		assertTrue(dir.isDirectory());
		File dir2 = new File(tmp.getRoot(), "org");
		FileHelper.creatDir(dir2.getPath());
		assertTrue(dir2.isDirectory());
	}

	@Test
	public void creatDirsMakesParentAndSubFolder() {
		String parent = tmp.getRoot() + "/p/";
		// creatDirs returns true both when it creates the parent and subfolders and when they
		// already exist.
		assertTrue(CreatFileFactory.creatDirs(parent, "a/b"));
		assertTrue(new File(parent + "a/b").isDirectory());
		assertTrue(CreatFileFactory.creatDirs(parent, "a/b"));
	}

	@Test
	public void geneAllJavaFileWithAMissingTemplateWritesNothing() {
		Map<String, Object> model = new HashMap<>();
		// A missing template makes geneAllJavaFile return false and leave neither the file nor its
		// "out" folder.
		assertFalse(new CreatFileFactory().geneAllJavaFile("templates/none.ftl", model, tmp.getRoot().getPath(), "out/", "X.java"));
		assertFalse(new File(tmp.getRoot(), "out/X.java").exists());
		assertFalse(new File(tmp.getRoot(), "out").exists());
	}
}
