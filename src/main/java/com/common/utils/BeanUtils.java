/*
 * Converts strings to ints, Dates and Timestamps with fallback values, lists a class's own fields,
 * builds getter and setter names, and copies values between two beans. beanToBean ties these
 * together: getSameField intersects the two classes' declared field names, each name becomes getX
 * and setX, the source getter is called, and the value is converted by the target field's declared
 * type, with StringTodate and cString2Timestamp used for dates given as text. Every method is
 * static and no state is shared; each date call builds its own SimpleDateFormat.
 */
package com.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Static helpers for string-to-number and string-to-date conversion, and for copying same-named
 * fields between beans by reflection. Failures are mostly printed to stdout and turned into a
 * default or null, not thrown; beanToBean prints its failures and throws them on.
 */
public class BeanUtils {
	public static final String TIMESTAMP_DATE_FORMAT="yyyy-mm-dd hh:mm:ss.fffffffff";
	public static final String DEFAULT_DATE_FORMAT="yyyy-MM-dd HH:mm:ss SSS";
	/**
	 * DEFAULT_DATE_FORMAT2 is the pattern that StringTodate and cString2Timestamp fall back to
	 * when the pattern is null or empty.
	 */
	public static final String DEFAULT_DATE_FORMAT2="yyyy-MM-dd HH:mm:ss";
	public static final String DATETIME_FORMAT="yyyyMMddHHmmssSSS";
	public static final String DATE_FORMAT="yyyy-MM-dd";
	public static final String DATE_TYPE_DAY = "DAY";
	public static final String DATE_TYPE_MONTH = "MONTH";
	public static final String DATE_TYPE_YEAR = "YEAR";
	public static final String DATE_TYPE_WEEK = "WEEK";
	public static final String DATE_TYPE_HOUR = "HOUR";
	public static final String DATE_TYPE_MINUTE = "MINUTE";
	public static final String DATE_TYPE_SECOND = "SECOND";
	/**
	 * Flag names that stringToInt recognises; their defaults are PAGESIZEFLAGVALUE and
	 * STARTINDEXFLAGVALUE.
	 */
	public static final String PAGESIZEFLAG = "pageSizeFlag";
	public static final String STARTINDEXFLAG = "startIndexFlag";
	public static final int PAGESIZEFLAGVALUE = 10;
	public static final int STARTINDEXFLAGVALUE = 0;
	/**
	 * String转换为int
	 * @param flag
	 * @param str
	 * @return
	 */
  public static int stringToInt(String flag,String str){
	// The result starts at -1 and becomes 10 for PAGESIZEFLAG or 0 for STARTINDEXFLAG; a null flag
	// throws NullPointerException at equals. For example, ("pageSizeFlag", "abc") gives 10,
	// ("pageSizeFlag", " 25 ") gives 25, and ("other", null) gives -1.
	int temp =-1;
  	if(flag.equals(PAGESIZEFLAG)){ temp = PAGESIZEFLAGVALUE; }
  	else if(flag.equals(STARTINDEXFLAG)){ temp = STARTINDEXFLAGVALUE; }
  	if(str!=null&&!str.equals(""))
  	{   try {
		  // Any parse failure, including blank text that trims to empty or a value beyond int
		  // range, keeps the default chosen above.
		  temp = (new Integer(str.trim())).intValue();
	      } catch (Exception e) {
		  System.out.println("--------String转换为int出错="+e);
	      }
  	}
  	return temp;
  }

/**
 * 把字符串转化为Date类型,字符串长度要与之匹配
 * 字符串是2003-02-05时 format 是 yyyy-MM-dd
 * 字符串是2003-02-05 09:05 format 是 yyyy-MM-dd HH:mm 或 yyyy-MM-dd hh:mm
 * 字符串是2003-02-05 09:05:00.000 format 是 yyyy-MM-dd HH:mm:ss.SSS 或 yyyy-MM-dd hh:mm:ss.SSS
 * 字符串是2003.02.05 format 是 yyyy.MM.dd
 * 当时间长度不大于10时，自动加00:00:00 time
 * @param strDate 字符串
 * @param strDateFormat 字符串长度要与之匹配
 * @return
 */
  public static Date StringTodate(String strDate,String strDateFormat)
  {
	// Text of ten chars or fewer, such as "2003-02-05", gets " 00:00:00" appended so it matches
	// the default pattern; with a shorter pattern such as "yyyy-MM-dd", the appended time is
	// ignored because parse stops once the pattern is matched.
	if(strDate.length()<=10){
		strDate+=" 00:00:00";
	}
	if(strDate==null||"".equals(strDateFormat)||strDateFormat==null){
		strDateFormat=DEFAULT_DATE_FORMAT2;
	}
	SimpleDateFormat dateFormat=new SimpleDateFormat(strDateFormat);
	Date rDate;
	try{
		rDate=dateFormat.parse(strDate);
	}catch(Exception ex){
		// Unparsable text gives null with nothing printed, so callers must check for null.
		return null;
	}
	System.out.println("--------------------------rDate.toString()="+rDate);
	return rDate;
  }




  /**
   * String 转换成 Timestamp
   * @param str 字符串
   * @param type 类型的格式 yyyy-MM-dd hh:mm:ss yyyy/MM/dd
   * @return
   */
  public static Timestamp cString2Timestamp(String str ,String type){
	  if (type == null || type.equals("")) {
	   type = DEFAULT_DATE_FORMAT2;
	  }
	  if(str.length()<=10){
			str+=" 00:00:00";
		}
	  // The pattern is compiled outside the try, so an invalid pattern throws
	  // IllegalArgumentException to the caller; only ParseException is turned into null.
	  SimpleDateFormat  df = new SimpleDateFormat(type);
	  try{
	   // For example, ("2008-02-02", null) becomes "2008-02-02 00:00:00" and gives a Timestamp at
	   // midnight in the default time zone.
	   return new Timestamp(df.parse(str).getTime());
	  }
	  catch(ParseException pe){
	    System.out.println(pe.getMessage());
	    return null;
	  }
	}

  /**
   * 获取class类中的变量名,声明在这个类中的变量,不包含从父类继承来的变量
   * @param cls
   * @return
   * @throws NullPointerException
   */
  public static String[] getFields(Class cls) throws NullPointerException
    {
      return getDeclaredFields(cls);
    }
  /**
   * 获取class类中的变量名,声明在这个类中的变量,不包含从父类继承来的变量
   * @param cls
   * @return
   * @throws NullPointerException
   */
  public static String[] getDeclaredFields(Class cls) throws NullPointerException
    {
     if(cls==null){
    	throw new NullPointerException("输入Class不能为null!");
     }
      String[] strFields = null;
      // getDeclaredFields includes private and static fields, in no guaranteed order; a class with
      // no fields gives an empty array.
      Field[] fields = cls.getDeclaredFields();
      int length = fields.length;
      strFields = new String[length];
       for (int i = 0; i < length; i++) {
      strFields[i] = fields[i].getName();
       }
       return strFields;
    }

  /**
   * 获取bean中相同的字段名
   * @param sourceBean
   * @param targetBean
   * @return
   */
  public static Set getSameField(final Object sourceBean,final Object targetBean) {
	// A null bean throws NullPointerException at getClass.
	String str1s[] = getFields(sourceBean.getClass());
	String str2s[] = getFields(targetBean.getClass());
	// TreeSet keeps the shared names sorted and free of duplicates, which sets the order
	// beanToBean copies in. For example, source fields {b, a, x} and target fields {a, b, y} give
	// [a, b].
	Set fieldSet = new TreeSet();
	int str1sLength = str1s.length;
	int str2sLength = str2s.length;
	for(int i=0;i<str1sLength;i++){
		for(int j=0;j<str2sLength;j++){
			if(str1s[i].equals(str2s[j])){
				fieldSet.add(str1s[i]);
				break;
			}
		}
	}
	return fieldSet;
}

  /**
   * 取得 类中的变量名->属性类型
   * @param cls
   * @return
   * @throws NullPointerException
   */
  public static Map getDeclaredFieldsAndFieldsType(Class cls) throws NullPointerException
  {
   if(cls==null){
  	throw new NullPointerException("输入Class不能为null!");
   }
    Field[] fields = cls.getDeclaredFields();
    
    int length = fields.length;
    // HashMap, so the order of names is unspecified; values are Class objects, with primitives
    // given as int.class and the like.
    Map fieldsAndFieldsTypeMap = new HashMap();
    for (int i = 0; i < length; i++) {
        fieldsAndFieldsTypeMap.put(fields[i].getName(),fields[i].getType());
     System.out.println("--------"+fields[i].getName()+"-------"+fields[i].getType());
       }
         return fieldsAndFieldsTypeMap;
  }

  /**
   * 得到get方法名字
   * @param fieldName
   * @return
   */
  public static String getBeanGetMethodNameNoLowerCase(String fieldName)
  {
      StringBuffer sb = new StringBuffer();
      // Trims, then upper-cases only the first letter, so " userName" gives "getUserName"; an
      // empty or blank name throws StringIndexOutOfBoundsException in substring.
      sb.append("get").append(getBeanMethodNameNoLowerCase(fieldName.trim()));
      return sb.toString();
  }
  /**
   * 得到setMethod名字  首字母大写,其余字母小写
   * @param fieldName
   * @return
   */
  public static String getBeanSetMethodName(String fieldName)
  {
      StringBuffer sb = new StringBuffer();
      // No trim here, and the rest is lower-cased, so "userName" gives "setUsername", unlike the
      // "setUserName" that beanToBean builds.
      sb.append("set").append(getBeanMethodName(fieldName));
      return sb.toString();
  }
  /**
   * 得到方法名字  首字母大写,其余字母小写
   * @param fieldName
   * @return
   */
  public static String getBeanMethodName(String fieldName)
  {
      // "userName" becomes "Username"; an empty name throws StringIndexOutOfBoundsException.
      String firstLetter = fieldName.substring(0, 1);
      firstLetter = firstLetter.toUpperCase();
      String otherLeter = fieldName.substring(1, fieldName.length());
      otherLeter = otherLeter.toLowerCase();
      StringBuffer sb = new StringBuffer();
      sb.append(firstLetter).append(otherLeter);
      return sb.toString();

  }
  /**
   * 得到方法名字  只把首字母大写
   * @param fieldName
   * @return
   */
  public static String getBeanMethodNameNoLowerCase(String fieldName)
  {
      // "userName" becomes "UserName"; everything after the first letter keeps its case.
      String firstLetter = fieldName.substring(0, 1);
      firstLetter = firstLetter.toUpperCase();
      String otherLeter = fieldName.substring(1, fieldName.length());
      StringBuffer sb = new StringBuffer();
      sb.append(firstLetter).append(otherLeter);
      return sb.toString();

  }

  /**
   * Any exception from invoke is printed and swallowed, so a null result means either that the
   * method returned null or that the call failed; parms may be null for a no-arg method.
   */
  public static Object getBeanMethodValue(Object valueBean, Method method,Object[] parms) throws Exception{
            Object rObject = null;
            try
            {
             rObject = method.invoke(valueBean, parms);
            }
            catch(Exception ex)
            {
               System.out.println(ex);
            }
            return rObject;
      }

  /**
   * 把源bean中同名字段的值复制到目标bean中
   */
  public static Object beanToBean(Object sourceBean ,Object targetBean) throws Exception {
	   // Copies only names declared as fields in both classes. Getters and setters are looked up
	   // with getMethod, so they must be public, and may be inherited. A field with no getter,
	   // such as serialVersionUID, is skipped.
	   if(sourceBean ==null||targetBean==null){
		   throw new Exception("VO不能为null!");
	   }
	   try{
			System.out.println("-----------start--------");
			Method setMethod = null;
			Method getMethod = null;
			Field getField = null;
			Field setField = null;
			Object value = null;
			Class sFieldType = null;
			String sFieldName = null;
			String getMethodName = null;
			String setMethodName = null;
			Set fieldSet = getSameField(sourceBean,targetBean);
			Iterator it = fieldSet.iterator();
			while(it.hasNext()){
							sFieldName = (String)it.next();
							getField = sourceBean.getClass().getDeclaredField(sFieldName);
							setField = targetBean.getClass().getDeclaredField(sFieldName);
							// Only the first letter is upper-cased, so "filed1" gives getFiled1
							// and setFiled1, and the beans' accessors must match these names
							// exactly.
							getMethodName = "get"+sFieldName.substring(0,1).toUpperCase()+sFieldName.substring(1);
							setMethodName = "set"+sFieldName.substring(0,1).toUpperCase()+sFieldName.substring(1);
							try {
								getMethod = sourceBean.getClass().getMethod(getMethodName);
							} catch (NoSuchMethodException e) {
								continue;
							}
							value = getMethod.invoke(sourceBean);
							System.out.println("----------->>>>>>>>start  value="+value+"<<<<<<<<<---------");
							// A null value or an empty string is not copied, so the target keeps
							// what it had; primitive getters return boxed values, so a 0 is still
							// copied.
							if(value!=null&&!value.equals(""))
							{
								sFieldType = targetBean.getClass().getDeclaredField(sFieldName).getType();
								// The setter must take exactly the target field's declared type;
								// if none is found, NoSuchMethodException leaves the loop, and
								// fields already set stay set.
								setMethod = targetBean.getClass().getMethod(setMethodName,new Class[] { sFieldType });
								// Types are matched by Class.toString: "class
								// java.math.BigDecimal" for classes and the bare name, such as
								// "int", for primitives, so wrapper types such as
								// java.lang.Integer match no branch.
								if(sFieldType.toString().equals("class java.math.BigDecimal"))
								{
								  // Built from the value's text: a Double 1.5 gives 1.5, while
								  // text such as "abc" throws NumberFormatException and ends the
								  // copy.
								  BigDecimal instValue = new BigDecimal(value.toString());
								  setMethod.invoke(targetBean, new Object[]{ instValue});
								  System.out.println("----------->>>>>>>>java.math.BigDecimal-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("class java.lang.String"))
								{
									  // A value of any type is accepted through toString, so an
									  // Integer 5 becomes "5".
									  String instValue = value.toString();
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>class java.lang.String-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("class java.util.Date"))
								{
								   // A date is taken as it is. Text must match "yyyy-MM-dd HH:mm:ss"
								   // or be a date of at most ten chars; otherwise null is set.
								   Date instValue = value instanceof Date ? (Date)value : StringTodate(value.toString(),null);
								   setMethod.invoke(targetBean, new Object[]{ instValue});
								   System.out.println("----------->>>>>>>>class java.util.Date-------- value="+instValue+"---------"+value+"-------"+value.toString());
								}
								else if(sFieldType.toString().equals("class java.sql.Time"))
								{
									  // The source value must already be a java.sql.Time, or a
									  // ClassCastException ends the copy.
									  Time instValue = (Time)value;
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>class java.sql.Time-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("class java.sql.Timestamp"))
								{
								  // A Timestamp is kept; any other Date, including java.sql.Date
								  // and Time, is converted through its millisecond value; text is
								  // parsed as yyyy-MM-dd HH:mm:ss, and null is set if parsing
								  // fails.
								  Timestamp instValue = value instanceof Timestamp ? (Timestamp)value : value instanceof Date
										  ? new Timestamp(((Date)value).getTime()) : cString2Timestamp(value.toString(),null);
								  setMethod.invoke(targetBean, new Object[]{ instValue});
								  System.out.println("----------->>>>>>>>class java.sql.Timestamp-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("class java.sql.Date"))
								{
									  // Cast as is, so a java.util.Date that is not a
									  // java.sql.Date throws ClassCastException.
									  java.sql.Date instValue = (java.sql.Date)value;
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>class java.sql.Date-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("int"))
								{
									  // A value like "12.5" throws NumberFormatException here,
									  // which ends the copy and is thrown on to the caller.
									  Integer instValue = new Integer(value.toString());
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>int-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("long"))
								{
									  // Parsed from text, so a Long, an Integer or "42" all work,
									  // but "4.2" throws NumberFormatException.
									  Long instValue = new Long(value.toString());
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>long-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("float"))
								{
									  // Accepts decimal text such as "1.5" and also integer text,
									  // so an int source value 3 becomes 3.0f.
									  Float instValue = new Float(value.toString());
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>float-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("short"))
								{
									  // Text outside -32768 to 32767, such as "40000", throws
									  // NumberFormatException and ends the copy.
									  Short instValue = new Short(value.toString());
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>short-------- value="+instValue+"---------");
								}
								else if(sFieldType.toString().equals("double"))
								{
									  // Any numeric text works, so a BigDecimal 2.50 becomes 2.5.
									  Double instValue = new Double(value.toString());
									  setMethod.invoke(targetBean, new Object[]{ instValue});
									  System.out.println("----------->>>>>>>>double-------- value="+instValue+"---------");
								}
								else
								{
									 // Any other target type, including boolean, char and the
									 // wrappers, is left unset, and only a message is printed.
									 System.out.println("----------->>>>>>>>String--------");
								}
					    }
			}
			System.out.println("-----------end--------");
	   } catch (Exception e) {
	    System.out.println("-----------BeanToBean转换出错："+e);
	    // Rethrown after printing, with the target left holding the fields copied before the
	    // failure.
	    throw e;
	   }
	// Returns the same target object it was given, filled in place.
	return targetBean;
  }


  public static void main(String[] args) {
	  // Worked example: the text is longer than ten chars, so nothing is appended; the null
	  // pattern becomes yyyy-MM-dd HH:mm:ss, and the parser accepts a single-digit month and day,
	  // giving midnight on 2 February 2008.
	  System.out.println("------------sfsfs--------------"+StringTodate("2008-2-2 00:00:00",null));
  }
}
