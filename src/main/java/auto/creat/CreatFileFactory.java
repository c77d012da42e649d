package auto.creat;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreatFileFactory {
	
	private final Log logger = LogFactory.getLog(getClass());
	
	private Configuration freemarker_cfg = null;
	
    /**
     * Built once per instance on first call and reused after that. Templates load from the
     * classpath root, so a template name is a resource path under "/".
     */
    protected Configuration getFreeMarkerCFG()
    {
    	if(freemarker_cfg == null)
    	{
    		freemarker_cfg = new Configuration();
    		System.out.println("---------cfg=" + freemarker_cfg);
    		// 模板从类路径根目录加载
    		freemarker_cfg.setClassForTemplateLoading(getClass(), "/");
			System.out.println("--------end---------freemarker_cfg="+getClass() +"-------"+ freemarker_cfg);
    	}
    	return freemarker_cfg;
    }

	/**
	 * 描述 :按 | 分隔的路径逐级生成文件夹
	 * @param folderPath
	 * @param paths
	 * @return
	 */
	public static String createFolders(String folderPath,String paths){
		// Tokens split on "|" are trimmed and appended one step at a time, with one mkdir each, so
		// each parent must already exist. While the path has no "/", a "/" is added after the
		// token; after that each token is joined to the path with a "/". For example, folderPath
		// "a" with paths "b|c|d" gives "ab/", "ab/c" and then "ab/c/d", and "ab/c/d" is returned.
		// An empty paths returns folderPath unchanged.
		String txts = folderPath;
		try {  
		    StringTokenizer st = new StringTokenizer(paths,"|");  
		    for(int i = 0; st.hasMoreTokens(); i++) {  
		    	String txt = st.nextToken().trim();
		    	if(txts.lastIndexOf("/")!=-1){
		    		txts = createFolder(txts + (txts.endsWith("/") ? "" : "/") + txt);
		    	}else{
		    		txts = createFolder(txts +txt+ "/");
		    	}
		    }  
		}
		catch(Exception e){    
			System.out.println("------创建目录操作出错！------");   
		}
		return txts;
	}

	/**
	* 描述 :生成文件夹
	* @param folderPath
	* return String
	*/
	public static String createFolder(String folderPath) {
		// Creates only the last path level. The mkdir result is not checked, and the input is
		// returned either way.
		String txt = folderPath;
		try {
		    File myFilePath = new File(txt);
		    if (!myFilePath.exists()) {
		        myFilePath.mkdir();  
		    }
		}
		catch (Exception e) {
		    System.out.println("------创建目录操作出错------");
		}
		return txt;
	}
    
	/**
	 * aSubDir is joined to aParentDir with no separator, so the parent needs a trailing one.
	 * Returns true if the subdirectory already exists, otherwise the mkdirs result.
	 */
	public static boolean creatDirs(String aParentDir,String aSubDir)
	{
		java.io.File aFile = new File(aParentDir);
		
		System.out.println("----------parentDirFile=" + aFile);
		System.out.println("----------parentDir=" + aParentDir);
		System.out.println("----------subDir=" + aSubDir);
		java.io.File aSubFile = null;
		if(aFile.exists())
		{
			System.out.println("----------" + aFile + " exists--------");
			aSubFile = new File(aParentDir + aSubDir);
			if(!aSubFile.exists())
			{
				System.out.println("----------" + aSubFile +"not exist, SubDir mkdirs --------");
				return aSubFile.mkdirs();				
			}
			else
			{
				return true;
			}
		}
		else
		{
			try
			{
				aFile.mkdirs();
				System.out.println("---------- " + aFile + " not exist, mkdirs --------");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			aSubFile = new File(aParentDir + aSubDir);
			if(!aSubFile.exists())
			{
				System.out.println("----------" + aSubFile + "SubDir mkdirs--------");
				return aSubFile.mkdirs();
			}
			else
			{
				System.out.println("----------" + aSubFile + "已经存在------------");
				return true;
			}
		}
		
	}
	
	/**
	 * The template is fetched before any directory or file is touched, so a missing template
	 * leaves no output file. An existing file is truncated. Text is written in the platform
	 * default encoding. Any exception is logged and gives false.
	 */
	public boolean geneAllJavaFile(String templateFileName,Map propMap,String rootDir,String filePath,String fileName)
	{
		try{
		    Template t = getFreeMarkerCFG().getTemplate(templateFileName);
	        creatDirs(rootDir , filePath);
	        File afile = new File( rootDir +"/"+ filePath +"/" + fileName);
	        System.out.println("-----------file............=" + afile);
	        Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(afile)));

	        //写文件
	        try {
	        	t.process(propMap,out);
	        } finally {
	        	out.close();
	        }
	        return true;
	    }
	    catch(Exception e)
	    {
	      System.out.println("-----------error1=" + e);
	      logger.error("Error while processing FreeMarker template " + templateFileName,e);
	      return false;
	    }
	}
}
