<#include "/templates/common.ftl">
package ${domainPackage};

import java.io.Serializable;

/**
 * Entity of table ${tableName}.
 */
public class ${Name} implements Serializable {

<#list tableVo as c>
	private ${c.columnJavaType} ${f(c)};
</#list>
<#list tableVo as c>

	public ${c.columnJavaType} get${F(c)}() {
		return ${f(c)};
	}

	public void set${F(c)}(${c.columnJavaType} ${f(c)}) {
		this.${f(c)} = ${f(c)};
	}
</#list>
}
