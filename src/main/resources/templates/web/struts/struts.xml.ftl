<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE struts PUBLIC "-//Apache Software Foundation//DTD Struts Configuration 2.3//EN"
	"http://struts.apache.org/dtds/struts-2.3.dtd">
<struts>
	<!-- the actions are made by Spring (struts2-spring-plugin), which sets each one's service -->
	<constant name="struts.objectFactory" value="spring"/>

	<package name="default" extends="struts-default">
<#assign pages = {"list": "List", "view": "View", "add": "Add", "edit": "Edit"}>
<#assign inputs = {"save": "Add", "update": "Edit"}>
<#list tableNamesMap as t>
<#assign var = t?lower_case>
<#assign Name = var?cap_first>
<#list ["list", "view", "add", "save", "edit", "update", "delete"] as a>
		<action name="${Name}Action${a?cap_first}" class="${actionPackage}.${Name}Action" method="${a}">
			<result>${prefix}${var}/${(pages[a]??)?then(var + pages[a], "redirect")}${suffix}</result>
<#if inputs[a]??>
			<result name="input">${prefix}${var}/${var}${inputs[a]}${suffix}</result>
</#if>
		</action>
</#list>
</#list>
	</package>
</struts>
