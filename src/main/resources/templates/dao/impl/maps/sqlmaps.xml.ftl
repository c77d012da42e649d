<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE sqlMap PUBLIC "-//ibatis.apache.org//DTD SQL Map 2.0//EN"
	"http://ibatis.apache.org/dtd/sql-map-2.dtd">
<#include "/templates/common.ftl">
<#assign where><#list keys as k>${k} = #${k?lower_case}#<#sep> and </#sep></#list></#assign>
<sqlMap namespace="${Name}">

	<resultMap id="result" class="${domainPackage}.${Name}">
<#list tableVo as c>
		<result property="${f(c)}" column="${c.columName}"/>
</#list>
	</resultMap>

	<select id="findAll" resultMap="result">
		select * from ${tableName}
	</select>

	<select id="get" parameterClass="${domainPackage}.${Name}" resultMap="result">
		select * from ${tableName} where ${where}
	</select>

	<insert id="insert" parameterClass="${domainPackage}.${Name}">
		insert into ${tableName} (<#list tableVo as c>${c.columName}<#sep>, </#sep></#list>)
		values (<#list tableVo as c>#${f(c)}#<#sep>, </#sep></#list>)
	</insert>

	<update id="update" parameterClass="${domainPackage}.${Name}">
		update ${tableName} set <#list tableVo?filter(c -> !keys?seq_contains(c.columName)) as c>${c.columName} = #${f(c)}#<#sep>, </#sep></#list>
		where ${where}
	</update>

	<delete id="delete" parameterClass="${domainPackage}.${Name}">
		delete from ${tableName} where ${where}
	</delete>
</sqlMap>
