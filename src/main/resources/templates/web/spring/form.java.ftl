<#include "/templates/common.ftl">
<#-- java.sql.Date and Time keep their type, as BeanUtils.beanToBean casts them; the rest are
  posted as text and converted by beanToBean. -->
<#function type c><#return (c.columnJavaType == "java.sql.Date" || c.columnJavaType == "java.sql.Time")?then(c.columnJavaType, "String")></#function>
package ${formPackage};

/**
 * What the pages of table ${tableName} post; copied onto ${domainPackage}.${Name} by
 * com.common.utils.BeanUtils.beanToBean.
 */
public class ${Name}Form {

<#list tableVo as c>
	private ${type(c)} ${f(c)};
</#list>
<#list tableVo as c>

	public ${type(c)} get${F(c)}() {
		return ${f(c)};
	}

	public void set${F(c)}(${type(c)} ${f(c)}) {
		this.${f(c)} = ${f(c)};
	}
</#list>
}
