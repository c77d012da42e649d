<?xml version="1.0" encoding="UTF-8"?>
<beans xmlns="http://www.springframework.org/schema/beans"
	xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
	xmlns:mvc="http://www.springframework.org/schema/mvc"
	xsi:schemaLocation="http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.2.xsd
		http://www.springframework.org/schema/mvc http://www.springframework.org/schema/mvc/spring-mvc-3.2.xsd">

	<!-- each controller's @RequestMapping maps /table/*.do to it -->
	<mvc:annotation-driven/>
<#list tableNamesMap as t>
<#assign var = t?lower_case>

	<!-- /${var}/*.do -->
	<bean class="${controllerPackage}.${var?cap_first}Controller">
		<property name="${var}Service" ref="${var}Service"/>
	</bean>
</#list>

	<bean class="org.springframework.web.servlet.view.InternalResourceViewResolver">
		<property name="prefix" value="${prefix}"/>
		<property name="suffix" value="${suffix}"/>
	</bean>
</beans>
