/*
 * Holds one column's description as plain mutable properties: its name, an int type code, an int
 * nullability value, a display size, several type and class names as strings, and three spare
 * strings. Each accessor only reads or writes its own field, with no checks or conversion, so a
 * null string or a zero int is kept exactly as given.
 */
package auto.vo;

public class TableVO {
	private String columName;//字段名
	private int columType;//SQL字段类型
	/**
	 * Kept as an int rather than a boolean, so whatever code the caller passes in is stored and
	 * returned unchanged.
	 */
	private int isNullable;
	private int columnDisplaySize;//字段显示的长度
	private String columTypeName;//字段类型的名,映射类型名
	private String columnHibernateType;//映射类型名
	private String columClassName;//类名
	private String columnJavaType;//Java类型
	/**
	 * ext1 to ext3 carry no fixed meaning in this class; they are spare strings with plain
	 * accessors.
	 */
	private String ext1;
	private String ext2;
	private String ext3;

	public String getColumnHibernateType() {
		return columnHibernateType;
	}

	public void setColumnHibernateType(String columnHibernateType) {
		this.columnHibernateType = columnHibernateType;
	}

	public int getIsNullable() {
		return isNullable;
	}

	public void setIsNullable(int isNullable) {
		this.isNullable = isNullable;
	}

	public String getColumnJavaType() {
		return columnJavaType;
	}

	public void setColumnJavaType(String columnJavaType) {
		this.columnJavaType = columnJavaType;
	}

	public String getColumClassName() {
		return columClassName;
	}

	public void setColumClassName(String columClassName) {
		this.columClassName = columClassName;
	}
	public String getColumName() {
		return columName;
	}
	public void setColumName(String columName) {
		this.columName = columName;
	}
	public int getColumType() {
		return columType;
	}
	public void setColumType(int columType) {
		this.columType = columType;
	}
	public String getColumTypeName() {
		return columTypeName;
	}
	public void setColumTypeName(String columTypeName) {
		this.columTypeName = columTypeName;
	}
	public String getExt1() {
		return ext1;
	}
	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}
	public String getExt2() {
		return ext2;
	}
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	public String getExt3() {
		return ext3;
	}
	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}
	/**
	 * Does nothing when run, and no other member depends on it.
	 */
	public static void main(String[] args) {

	}
	public int getColumnDisplaySize() {
		return columnDisplaySize;
	}

	public void setColumnDisplaySize(int columnDisplaySize) {
		this.columnDisplaySize = columnDisplaySize;
	}

}
