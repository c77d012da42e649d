/*
 * Reads java.util.Properties key-value sets from the classpath or the file system, and writes them
 * back as .properties text or as XML. Most write methods follow the same path: make sure the
 * target file exists, load its current entries, lay the caller's entries over them, then rewrite
 * the whole file. Each returns 1 only when every step finishes, and 0 when any step throws. The
 * XML writers skip the merge and replace the file with the given set. The remaining methods are
 * fixed-path examples of loading and storing, plus a main that runs store.
 */
package auto.creat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The class has no fields, so its methods share no state, and one instance can be reused for any
 * number of calls.
 */
public class ReadConfig {
	/**
	 * 读取配置文件的键值对
	 * @param fileName 文件的位置
	 * @return Properties
	 */
	public Properties init(String fileName) {
		Properties prop = new Properties();
		InputStream is=null;
		try {
			is = this.getClass().getResourceAsStream(fileName);
			// When the resource is missing, is is null and load throws a NullPointerException. The
			// catch below prints it, so the caller gets an empty Properties rather than an error.
			// Names without a leading "/" resolve relative to the auto/creat package.
			prop.load(is);
			if (is!=null){
				is.close();
			}
		} catch (Exception e) {
			System.out.println(e + "file " + fileName + " not found");
		}
		return prop;
	}
	
	/**
	 * Merges prop into the file at path + Constants.FILEPATH + Constants.FILENAME. The fileName
	 * argument is never used to pick the file.
	 */
	public int store(String path, String fileName, Properties prop, String comment) {
		//用来标识prop是否正确的写入文件中，0-失败，1-成功
		int flag = 0;		
		InputStream in = null;
		OutputStream out = null;
		try {
			String newFilePath = path + Constants.FILEPATH;
			//配置文件名固定为WebModelConfig.properties
			fileName = Constants.FILENAME;
			String newFileName = newFilePath + fileName;
			
			System.out.println("---------stor "+newFileName+" start-------------");
			
			//创建文件对象，如果文件不存在则创建
			File file=new File(newFileName);
			if(file.exists()){
			    System.out.println("---------"+newFileName+" is exists-------------");
			}else{
			    System.out.println("---------"+newFileName+"  is not exists-------------");
			    // Creating an empty file lets the FileInputStream below open without failing.
			    // Parent directories are not created, so a missing directory throws an IOException
			    // here and flag stays 0.
			    file.createNewFile();
			}
			System.out.println("...............111111.............."+newFileName+" new properties -------------");
			prop.list(System.out);
			//从配置文件中读出所有已存在的信息
			in = new FileInputStream(newFileName);
			// The file is loaded first and prop is laid over it, so prop wins on shared keys and
			// keys found only in the file survive. Example: file {one=a, x=b} plus prop {one=c}
			// gives {one=c, x=b}.
			Properties oldprop = new Properties(); 
			oldprop.load(in);
			in.close();				
			System.out.println("................222222............."+newFileName+" old properties -------------");
			oldprop.list(System.out);
			System.out.println("................333333.............."+newFileName+
					                                   " before reset, old properties + new properties -------------");
			//将所有信息放到oldprop，并存储到文件中
			oldprop.putAll(prop);
			oldprop.list(System.out);
			
			// Opening the output stream truncates the file, which is why the read must finish and
			// in must be closed before this point.
			out = new FileOutputStream(newFileName);
			oldprop.store(out, comment);
			System.out.println(".................444444.............."+newFileName+" after reset properties -------------");
			oldprop.list(System.out);
			out.close();
			//写操作执行完成
			flag = 1;
			System.out.println( "---------stor "+newFileName+" complete-------------");
			
		} catch (Exception e) {
			System.out.println(e + "file " + fileName + " not found");
		}finally{
		    if (in!=null){
			   try {
				    in.close();
			    } catch (IOException e) {
			        e.printStackTrace();
			    } 
		   }
		    if (out!=null){
				   try {
					    out.close();
				    } catch (IOException e) {
				        e.printStackTrace();
				    } 
			   }			
		}
		return flag;
	}
	


  /**
   * 将信息写入文本文件
   * @param currentPath  配置文件的基本路径
   * @param fileName  配置文件的文件名
   * @param prop      需写入的内容
   * @param comment   对内容的描述
   * @return 1-成功，0-失败
   */
	public int storeToSrc(String currentPath, String fileName, Properties prop, String comment) {
		//用来标识prop是否正确的写入文件中，0-失败，1-成功
		int flag = 0;
		
		InputStream in = null;
		OutputStream out = null;
		try {
			//创建文件对象，如果文件不存在则创建
			File file=new File(currentPath+fileName);
			// The file at currentPath+fileName is created only as a side effect. The data is
			// written to the derived file built below.
			if(file.exists()){
			    System.out.println("---------"+fileName+" is exists-------------");
			}else{
			    System.out.println("---------"+fileName+"  is not exists-------------");
			    file.createNewFile();
			}
			
		    String parentFileName = file.getParent();
		    // Example with "/" as separator: currentPath "a/b/c/" and fileName "db.properties"
		    // give file a/b/c/db.properties. Its parent's parent is a/b, so newFileName becomes
		    // a/b/src/auto/creat/db.properties. With fewer than two parent levels, such as "c/",
		    // getParentFile returns null and this line throws a NullPointerException, which leaves
		    // flag at 0.
		    File parentFile = file.getParentFile().getParentFile();
		    String currentPath1 = file.getPath();
		    String separatorChar=System.getProperty("file.separator"); 
		    String tempPath = separatorChar + "src" + separatorChar + "auto" 
		                                                             + separatorChar + "creat" + separatorChar;
		    String newFileName = parentFile.getPath() + tempPath + fileName;
		    System.out.println("---------parentFileName="+parentFileName+"-------------");
		    System.out.println("---------parentFile="+parentFile+"-------------");
		    System.out.println("---------currentPath="+currentPath1+"-------------");
		    System.out.println("---------newFileName="+newFileName+"-------------");      
		    File cuurentfile = new File(newFileName); 
			if(cuurentfile.exists()){
			    System.out.println("---------new file  "+cuurentfile+" is exists-------------");
			}else{
				System.out.println("---------new file  "+cuurentfile+"  is not exists-------------");
				cuurentfile.createNewFile();
			}
			//从配置文件中读出所有已存在的信息
			in = new FileInputStream(newFileName);
			// The file's entries are read into oldprop and prop's values put over them, so the
			// caller's values win for the same key and prop itself is left as it was.
			Properties oldprop = new Properties();
			oldprop.load(in);
			in.close();
			oldprop.putAll(prop);
			//将prop重新写入配置文件
			out = new FileOutputStream(newFileName);
			oldprop.store(out, comment);
			oldprop.list(System.out);
			out.close();
			System.out.println("---------"+newFileName+"-------------");
			//写操作执行完成
			flag = 1;
			
			
		} catch (Exception e) {
			System.out.println(e + "file " + fileName + " not found");
		}finally{
			// The shared helper skips nulls, so the streams already closed in the try block can be
			// passed again here.
			close(in, out);
		}
		return flag;
	}

  /**
   * 将信息写入XML文件
   * @param currentPath  配置文件的基本路径
   * @param fileName  配置文件的文件名
   * @param prop      需写入的内容
   * @param comment   对内容的描述
   * @return 1-成功，0-失败
   */
	public int storeToXml(String currentPath, String fileName, Properties prop, String comment) {
		//用来标识prop是否正确的写入文件中，0-失败，1-成功
		int flag = 0;
		
		InputStream in = null;
		OutputStream out = null;
		try {
			//创建文件对象，如果文件不存在则创建
			File file=new File(currentPath+fileName);
			if(file.exists()){
			    System.out.println("---------"+fileName+" is exists-------------");
			}else{
			    System.out.println("---------"+fileName+"  is not exists-------------");
			    file.createNewFile();
			}
			
		    String parentFileName = file.getParent();
		    // The target is derived as in storeToSrc: the grandparent of currentPath+fileName,
		    // then src/auto/creat/, then fileName.
		    File parentFile = file.getParentFile().getParentFile();
		    String currentPath1 = file.getPath();
		    String separatorChar=System.getProperty("file.separator"); 
		    String tempPath = separatorChar + "src" + separatorChar + "auto" 
		                                                             + separatorChar + "creat" + separatorChar;
		    String newFileName = parentFile.getPath() + tempPath + fileName;
		    System.out.println("---------parentFileName="+parentFileName+"-------------");
		    System.out.println("---------parentFile="+parentFile+"-------------");
		    System.out.println("---------currentPath="+currentPath1+"-------------");
		    System.out.println("---------newFileName="+newFileName+"-------------");      
		    File cuurentfile = new File(newFileName); 
			if(cuurentfile.exists()){
			    System.out.println("---------new file  "+cuurentfile+" is exists-------------");
			}else{
				System.out.println("---------new file  "+cuurentfile+"  is not exists-------------");
				cuurentfile.createNewFile();
			}
			in = new FileInputStream(newFileName);
			// This truncates the target file. in is opened but never read, so the existing content
			// is discarded and only prop's entries are written, with no merge.
			out = new FileOutputStream(newFileName);
			// GBK is used both for the bytes and for the encoding named in the XML header. An
			// unsupported charset throws, and flag stays 0.
			prop.storeToXML(out, comment, "GBK");
			prop.list(System.out);
			if (in!=null){
				in.close();
			}
			if (out!=null){
				out.close();
			}
			System.out.println("---------"+newFileName+"-------------");
			//写操作执行完成
			flag = 1;
			
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("---------"+e + "file " + fileName + " not found");
		}finally{
			close(in, out);
		}
		return flag;
	}
	
	/**
	 * Does the same merge as store, but the target is exactly currentPath+fileName, with no
	 * derived directory. Parent directories must already exist.
	 */
	public int storeSimple(String currentPath, String fileName, Properties prop, String comment) {
		//用来标识prop是否正确的写入文件中，0-失败，1-成功
		int flag = 0;
		
		InputStream in = null;
		OutputStream out = null;
		try {
			//创建文件对象，如果文件不存在则创建
			File file=new File(currentPath+fileName);
			if(file.exists()){
			    System.out.println("---------"+fileName+" is exists-------------");
			}else{
			    System.out.println("---------"+fileName+"  is not exists-------------");
			    file.createNewFile();
			}

			//从配置文件中读出所有已存在的信息
			in = new FileInputStream(currentPath+fileName);
			// The same merge happens here: prop's values are put over the existing file's entries
			// before everything is written back.
			Properties oldprop = new Properties();
			oldprop.load(in);
			in.close();
			oldprop.putAll(prop);
			//将prop重新写入配置文件
			out = new FileOutputStream(currentPath+fileName);
			oldprop.store(out, comment);
			oldprop.list(System.out);
			if (out!=null){
				out.close();
			}
			System.out.println("---------"+currentPath+fileName+"-------------");
			//写操作执行完成
			flag = 1;
			
			
		} catch (Exception e) {
			System.out.println(e + "file " + fileName + " not found");
		}finally{
			close(in, out);
		}
		return flag;
	}
	
	       /**
	         * 将信息写入xml文件
	         * @param path  配置文件的基本路径
	         * @param fileName  配置文件的文件名
	         * @param prop      需写入的内容
	         * @param comment   对内容的描述
	         * @return 1-成功，0-失败
	         */
	public int storeToXmlSimple(String path, String fileName, Properties prop, String comment) {
		//用来标识prop是否正确的写入文件中，0-失败，1-成功
		int flag = 0;
        FileOutputStream out;
		try {
			// There is no existence check or merge. FileOutputStream creates the file or truncates
			// it, so the file ends up holding only prop.
			out = new FileOutputStream(path+fileName);
			 prop.storeToXML(out, comment, "GBK");
           // Properties.list()方法将键值对全部输出到指定流   
              prop.list(System.out);
              out.close();
			if (out!=null){
				out.close();
			}

			flag = 1;

		} catch (Exception e) {
			System.out.println(e + "file " + fileName + " not found");
		}
		
		return flag;
	}
	
	/**
	 * Prints the JVM's system properties. Properties.list cuts any value longer than 40 characters
	 * and adds "...".
	 */
	public static void getSysInfo() {
    	Properties p = System.getProperties();  
        p.list(System.out);
    }
	
	/**  
     * class读取文件  
     */    
    public void loadFile(){   
          try {   
             Properties properties = new Properties();   
             // The name is resolved relative to the auto/creat package on the classpath. If the
             // resource is missing, load throws a NullPointerException, which is printed here.
             properties.load(this.getClass().getResourceAsStream("test.property"));   
             // getProperty returns null for an absent key, and string concatenation prints it as
             // "null".
             System.err.println(properties.getProperty("key1")+properties.getProperty("key2"));   
       }catch(Exception e){   
          e.printStackTrace();   
       }  
    }
    
    /**  
     * 通过IO读取文件  
     */    
    public Properties loadFileByIO(String fileName){ 
    	Properties properties = new Properties();    
    	InputStream in = null;  
       try {   
             in = new FileInputStream(fileName);   
             // A missing file throws FileNotFoundException, which is an IOException. It is printed
             // here and an empty Properties is returned, so the caller cannot tell a missing file
             // from an empty one. Relative names resolve against the working directory.
             properties.load(in);   
       }catch(IOException e){   
          e.printStackTrace();   
       }finally{
          close(in);
       }
       return properties;
    }   
    
    /**  
     * 通过IO读取文件  
     */    
    public void loadXmlFileByIO(){   
    	   
         InputStream in = null;  
         try {   
              in = new FileInputStream("/auto/creat/db.properties");   
              Properties properties = new Properties();
              // The path is opened from the file-system root, not the classpath. The content must
              // be in the Properties XML format, or loadFromXML throws an
              // InvalidPropertiesFormatException, which is printed.
              properties.loadFromXML(in); 
              properties.list(System.out);
              System.err.println(properties.getProperty("key1")+properties.getProperty("key2"));  
         }catch(IOException e){   
              e.printStackTrace();   
         }  
    }
    
    
    /**  
     * 通过IO保存文件  
     */    
    public void storeXmlFileByIO(){   
    	   
        OutputStream out = null;    
        InputStream in = null;   
         try {   
              Properties properties = new Properties();
              // Entries loaded next overwrite this one, so "test" keeps "testStore" only when
              // test.xml lacks that key. If test.xml is missing, the load throws before any write,
              // and the file is not created.
              properties.setProperty("test", "testStore");
              in = new FileInputStream("test.xml");
              properties.loadFromXML(in);
              in.close();
              // The output is opened only after in is closed, because opening it empties the same
              // file that was just read.
              out = new FileOutputStream("test.xml"); 
              properties.storeToXML(out, "writeToXml");
              
              properties.list(System.out);
              out.close();
                 
         }catch(IOException e){   
              e.printStackTrace();   
         }finally{
              close(in, out);
         }
    }
    
    
    /**  
     * 通过IO保存文件  
     */    
    public void storeFileByIO(){   
    	   
        OutputStream out = null;    
        InputStream in = null;   
         try {   
              Properties properties = new Properties();
              // As with the XML version, a "test" key in the file replaces this default when the
              // file is loaded.
              properties.setProperty("test", "testStore");
              in = new FileInputStream("src/auto/creat/db.properties");
              properties.load(in); 
              in.close();
              out = new FileOutputStream("src/auto/creat/db.properties"); 
               properties.store(out, "writeToXml");
              
              properties.list(System.out);
              out.close();
                 
         }catch(IOException e){   
              e.printStackTrace();   
         }finally{
              close(in, out);
         }
    }
    
    /**
     * Closes each stream that is not null; closing one twice does no harm.
     */
    private static void close(Closeable... streams){
         // A failing close is printed and the loop moves on, so one bad stream does not stop the
         // others from being closed.
         for (Closeable c : streams) {
              if (c != null) {
                   try {
                        c.close();
                   } catch (IOException e) {
                        e.printStackTrace();
                   }
              }
         }
    }

	/**
	 * Builds six entries and passes them to store. Inside store, the fileName given here is
	 * replaced by Constants.FILENAME, and the file is placed under path + Constants.FILEPATH.
	 */
	public static void main(String[] args) {
		    System.out.println("---------------------");
          
	            String path="src/auto/creat/";
				String fileName = "db.properties";
				String xmlFileName="src/auto/creat/db.xml";
				String comment = "test";
			    Properties prop=new Properties();
			    prop.setProperty("one", "buckle my shoe");
			    prop.setProperty("two", "shut the door");
			    prop.setProperty("4444", "pick up sticks");
			    prop.setProperty("test", "lay them straight");
			    prop.setProperty("oracle", "a big, fat hen");
			    prop.setProperty("55555555", "55555555555");
	            
	            ReadConfig rc = new ReadConfig();
	            rc.store(path, fileName, prop, comment);
	}
	
}
