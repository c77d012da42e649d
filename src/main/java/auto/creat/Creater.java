/*
 * Creates folders, empty files and simple Java bean sources on disk, printing progress to standard
 * output. getPara loads a properties resource, and creatDir and writeToFile read config.properties
 * through it before touching the file system. createFolders builds a nested path one level per
 * token through createFolder, while creatDir makes every missing level at once. writeToFile turns
 * a map of names to type names such as VARCHAR2 and NUMBER into a class with one field, getter and
 * setter per key; exceptions are caught and printed rather than thrown.
 */
package auto.creat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class Creater{
	public static boolean creatBean(String dataType, String dataName, String packageDir)
	{
		boolean flag = false;
		return flag;
	}
	/**
	 * A name without a leading slash resolves relative to this class's package, as
	 * Class.getResourceAsStream does. If the resource is missing, load gets null and throws, the
	 * catch prints it, and an empty Properties comes back, so every key reads as null.
	 */
	public Properties getPara(String fileName) {
			Properties prop = new Properties();
			try {
				InputStream is = this.getClass().getResourceAsStream(fileName);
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
	        	// A missing config.properties or sourceDir key makes the next line throw on
	        	// toString, so the catch runs, no folder is made and path is still returned.
	        	Properties prop = new Creater().getPara("config.properties");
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
	     * Uses the same joining rules as CreatFileFactory.createFolders, where "b|c|d" after "a"
	     * yields "ab/c/d".
	     */
	    public static String createFolders(String folderPath,String paths){
	        String txts = folderPath;
	        try {  
	                // A null paths throws here and the catch returns folderPath unchanged;
	                // StringTokenizer skips empty tokens, so "b||c" acts like "b|c".
	                StringTokenizer st = new StringTokenizer(paths,"|");  
	                for(int i = 0; st.hasMoreTokens(); i++) {  
	                    String txt = st.nextToken().trim();
	                    // Once the path holds a slash, each token joins it with exactly one slash;
	                    // before that, the token is glued straight onto folderPath and a slash
	                    // follows it.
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
	        String txt = folderPath;
	        try {
	            File myFilePath = new File(txt);
	            // mkdir makes only the last level and its result is not checked, so if an earlier
	            // level is missing this fails quietly and the input string is still returned.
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
	        // An existing file is deleted and recreated empty. The returned string joins path and
	        // fileName with File.separator, even when creation failed.
	        boolean flag = false;
	        try
	        {
	        	 //创建文件.得到文件的目录
	            File f = new File(path, fileName);
	            System.out.println(f);
	            System.out.println(f.exists());
	            // A missing parent folder makes createNewFile throw an IOException, which the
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
	        //返回文件路径
	        return path + File.separator + fileName;
	    }
	    
	    /**
	     * map = {ID=NUMBER, PASSWORD=VARCHAR2, NAME=VARCHAR2}
	     * 向文件写数据
	     */
	    @SuppressWarnings("unchecked")
		public static boolean writeToFile(String path,String fileName,Map  map)
	    {
	        boolean flag = false;
	        FileWriter fw = null;
	        try
	        {
	        	// Every key read below must exist: getProperty returns null for a missing one,
	        	// toString then throws, and the catch ends the method before the output file is
	        	// opened, including for reads whose values are not kept.
	        	Properties prop = new Creater().getPara("config.properties");
	        	
	            String packageName = prop.getProperty("packageName").toString();
	            
	            String secondPackageDir = prop.getProperty("secondPackageDir").toString();
	            String thirdPackageDir = prop.getProperty("thirdPackageDir").toString();
	            prop.getProperty("actionDir").toString();
	            prop.getProperty("formDir").toString();
	            prop.getProperty("daoDir").toString();
	            prop.getProperty("daoImplDir").toString();
	            prop.getProperty("serviceDir").toString();
	            prop.getProperty("serviceImplDir").toString();
	            // With packageName "com", secondPackageDir "x", thirdPackageDir "y" and domianDir
	            // "bean", the package line becomes "package com.x.y.bean;", each part trimmed.
	            String domianDir = prop.getProperty("domianDir").toString();
	            
	            prop.getProperty("WebRootDir").toString();
	            prop.getProperty("jspDIr").toString();
	            //使用默认字符编码创建 FileWriter，替换原始文件内容
	            fw = new FileWriter(path + File.separator + fileName);
	            // fw.write below goes straight to the FileWriter while bw keeps its newline in its
	            // buffer, so the package statement is first in the file and the newline follows
	            // when bw is flushed.
	            BufferedWriter bw = new BufferedWriter(fw);
	             //写入此文档中的行分隔符。
	            bw.newLine();
	           //包结构
	            fw.write("package " + packageName.trim() + "." + secondPackageDir.trim() + "."+
	            		thirdPackageDir.trim() + "." + domianDir.trim() + ";");
	            
	            bw.newLine();
	            bw.write("import java.util.*;");
	            bw.newLine();
	            // The class name is fileName up to its first dot, so "User.java" gives "User";
	            // with no dot, indexOf returns -1, substring throws and the catch stops
	            // generation.
	            bw.write("public class " + fileName.substring(0, fileName.indexOf("."))+"{");//类名
	            bw.newLine();
	            
	            //属性声明
	            String propertityName = null;
	            String propertityType = null;
	            String returnType = "";
	            
	            // Fields and accessors follow the map's key order; both loops walk the same
	            // unchanged key set, so their orders match. A null type value makes equals throw,
	            // ending the method through the catch.
	            for (Iterator<String> itr = map.keySet().iterator(); itr.hasNext();) {
	                   propertityName = itr.next();
	                   propertityType = (String)map.get(propertityName);
	                   // VARCHAR2 maps to String, NUMBER to long, and any other type name falls
	                   // back to String.
	                   if(propertityType.equals("VARCHAR2"))
	                	   returnType = "String";
	                   else if(propertityType.equals("NUMBER"))
	                	   returnType = "long";
	                   else returnType = "String";
	                   // Names are lowercased and trimmed, so key "NAME" yields "private String
	                   // name;".
	                   bw.write("    private " + returnType + " " + propertityName.toLowerCase().trim() + ";");
	                   bw.newLine();
	                }
	            
	            //getter/setter 方法
	            for (Iterator<String> itr = map.keySet().iterator(); itr.hasNext();) {
	                propertityName = itr.next();
	                propertityType = (String)map.get(propertityName);
	                if(propertityType.equals("VARCHAR2"))
	                	returnType = "String";
	                else if(propertityType.equals("NUMBER"))
	                	returnType = "long";
	                else returnType = "String";
	                
	                // The first character is uppercased and the rest lowercased: key "PASSWORD"
	                // gives getPassword and setPassword(String  password).
	                bw.write("    public " + returnType + "  get"+ propertityName.substring(0,1).toUpperCase()+propertityName.substring(1).toLowerCase() + "( ){");
	                bw.newLine();//新的一行
	                
	                bw.write("        return " + propertityName.toLowerCase() + ";");
	                bw.newLine();
	                bw.write("    }");
	                bw.newLine();
	                
	               // toUpperCase() 把字符串转换为大写，toLowerCase()函数用于将字符串转化为小写。
	                bw.write("    public void set" + propertityName.substring(0,1).toUpperCase()+propertityName.substring(1).toLowerCase() + "(" + returnType + "  " + propertityName.toLowerCase() +"){");
	                bw.newLine();
	                bw.write("        this." + propertityName.toLowerCase() + "=" + propertityName.toLowerCase() + ";");
	                bw.newLine();
	                bw.write("    }");
	                
	                bw.write("        ");
	            }
	            bw.write("}");
	            //刷新该流的缓冲。抛出 IOException - 如果发生 I/O 错误
	            bw.flush();
	            // Closing fw alone would not write out bw's buffer, so the flush must come first;
	            // the second close in the finally block has no further effect.
	            fw.close();
	        } catch (Exception ex) {
	        	System.out.println("------向文件写入数据出错："+ ex);
	        } finally {
	        	try {
	        		if (fw != null) fw.close();
	        	} catch (Exception ex) {
	        	}
	        }
	        return flag;
	    }
	 
	public static void main(String[] args){
		// Creates the folder together with any missing parent folders.
		String dir = creatDir("E:\\projectSource\\AutoCreatCode\\src\\com");
		System.out.println("-------dir=" + dir);
	}
}
