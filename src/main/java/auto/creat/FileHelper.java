/*
 * Provides the same folder and file helpers as Creater, without bean generation, printing progress
 * to standard output. getPara loads a properties resource from this class's package, creatDir
 * needs config.properties with a sourceDir key before making every missing level of a path,
 * createFolders adds one level per token through createFolder, and creatFile replaces or creates
 * an empty file.
 */
package auto.creat;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

public class FileHelper{
	 	public Properties getPara(String fileName) {
			Properties prop = new Properties();
			try {
				InputStream is = this.getClass().getResourceAsStream(fileName);
				// A missing resource passes null to load, which throws; the catch prints it and an
				// empty Properties is returned.
				prop.load(is);
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				System.out.println(e + "file " + fileName + " not found");
			}
			return prop;
	 }
	 
	 	//生成文件目录
	    public static String creatDir(String path)
	    {
	        boolean flag = false;
	        try
	        {
	        	// If config.properties or its sourceDir key is missing, the next line throws,
	        	// nothing is created and path is still returned.
	        	Properties prop = new FileHelper().getPara("config.properties");
	            //读取主目录  如：C://
	            prop.getProperty("sourceDir").toString().trim();
	           //路径（目录）
	            File f = new File(path);
	            //判断目录是否存在
	            if(!f.exists()){
	            	//创建目录
	            	f.mkdirs();
	            	System.out.println("-------" + path + " 不存在，已建立-------");
	            }
	            else{
	            	System.out.println("-------" + path + "\\" +  path +" 已存在-------");
	            }
	            
	            flag = true; 
	        }   catch (Exception ex) {   
	        	flag = false; 
	        	System.out.println("-------创建文件出错！-------" + ex);
	        }   
	        //返回目录路径
	        return path;
	    }
	    
	    /**
	     * With folderPath "a" and paths "b|c|d", this creates "ab/", "ab/c" and then "ab/c/d", one
	     * mkdir each, and returns "ab/c/d".
	     */
	    public static String createFolders(String folderPath,String paths){
	        String txts = folderPath;
	        try {  
	                // A null paths throws and folderPath comes back unchanged; empty tokens
	                // between bars are skipped.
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
	    
	    public static String createFolder(String folderPath) {
	        String txt = folderPath;
	        try {
	            File myFilePath = new File(txt);
	            // mkdir creates only the last level, and a false result is ignored, so a missing
	            // parent leaves the folder uncreated while the string is still returned.
	            if (!myFilePath.exists()) {
	                myFilePath.mkdir();  
	            }
	        }
	        catch (Exception e) {
	            System.out.println("------创建目录操作出错------");
	        }
	        return txt;
	    }
	    
	    //生成文件
	    public static String creatFile(String fileName,String path)
	    {
	        // Any existing file is deleted and recreated empty. The path + File.separator + fileName string
	        // is returned even if creation failed.
	        boolean flag = false;
	        try
	        {
	        	 //创建文件
	            File f = new File(path, fileName);
	            System.out.println(f);
	            System.out.println(f.exists());
	            // createNewFile throws an IOException when the parent folder is missing, which the
	            // catch prints.
	            if (f.exists()) {
	                //移去　该文件。
	                f.delete();
	                System.out.println("-------"+ path + "\\" + fileName + " 存在，已删除-------");
	                //重新新建
	                f.createNewFile();
	                System.out.println("-------"+ path + "\\" + fileName + " 重新创建文件成功-------");
	            }else{
	            	f.createNewFile();
	            	System.out.println("-------"+ path + "\\" + fileName + " 不存在，创建文件成功-----");
	            }
	            flag = true; 
	            
	        } catch (Exception ex) {
	        	flag = false; 
	        	System.out.println("-------创建文件出错！-------");
	        }
	        return path + File.separator + fileName;
	    }
	  
	public static void main(String[] args){
	}
}
