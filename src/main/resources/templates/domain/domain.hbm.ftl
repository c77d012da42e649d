<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE hibernate-mapping PUBLIC "-//Hibernate/Hibernate Mapping DTD 3.0//EN"
	"http://www.hibernate.org/dtd/hibernate-mapping-3.0.dtd">
<#include "/templates/common.ftl">
<hibernate-mapping package="${domainPackage}">
	<class name="${Name}" table="${tableName}">
<#list tableVo as c>
<#if keys?seq_contains(c.columName)>
		<id name="${f(c)}" column="${c.columName}">
			<generator class="assigned"/>
		</id>
</#if>
</#list>
<#list tableVo as c>
<#if !keys?seq_contains(c.columName)>
		<property name="${f(c)}" column="${c.columName}"<#if c.isNullable == 0> not-null="true"</#if>/>
</#if>
</#list>
	</class>
</hibernate-mapping>
