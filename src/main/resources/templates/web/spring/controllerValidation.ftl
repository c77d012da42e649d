<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE validators PUBLIC "-//Apache Struts//XWork Validator 1.0.3//EN"
	"http://struts.apache.org/dtds/xwork-validator-1.0.3.dtd">
<#include "/templates/common.ftl">
<validators>
<#list tableVo as c>
<#if c.isNullable == 0>
	<field name="entity.${f(c)}">
		<field-validator type="${(c.columnJavaType == "String")?then("requiredstring", "required")}">
			<message>${c.columName} is required</message>
		</field-validator>
	</field>
</#if>
</#list>
</validators>
