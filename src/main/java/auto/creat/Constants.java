/*
 * Holds shared string constants: a properties file name and a WEB-INF-relative folder path joined
 * with the platform file separator.
 */
package auto.creat;

public class Constants {
	public static final String SEPARATOR = System.getProperty("file.separator"); // 系统的文件分隔符
	public static final String FILENAME = "WebModelConfig.properties";
	// WEB-INF/classes/auto/creat/
	public static final String FILEPATH = "WEB-INF" + Constants.SEPARATOR + "classes" + Constants.SEPARATOR
			+ "auto" + Constants.SEPARATOR + "creat" + Constants.SEPARATOR;
	
}
