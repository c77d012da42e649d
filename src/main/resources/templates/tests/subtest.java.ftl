<#include "/templates/common.ftl">
<#assign samples = {"int": "1", "long": "1L", "float": "1.0f", "double": "1.0", "String": "\"1\"",
	"java.math.BigDecimal": "new java.math.BigDecimal(\"1\")", "java.sql.Date": "new java.sql.Date(0)",
	"java.sql.Time": "new java.sql.Time(0)", "java.sql.Timestamp": "new java.sql.Timestamp(0)"}>
package ${testsPackage};

import junit.framework.TestCase;

import ${domainPackage}.${Name};

public class Test${Name}Case extends TestCase {

	public void testProperties() {
		${Name} entity = new ${Name}();
<#list tableVo as c>
		entity.set${F(c)}(${samples[c.columnJavaType]});
		assertEquals(String.valueOf(${samples[c.columnJavaType]}), String.valueOf(entity.get${F(c)}()));
</#list>
	}
}
