<?xml version="1.0" encoding="UTF-8"?>
<beans xmlns="http://www.springframework.org/schema/beans"
	xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
	xmlns:tx="http://www.springframework.org/schema/tx"
	xsi:schemaLocation="http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.2.xsd
		http://www.springframework.org/schema/tx http://www.springframework.org/schema/tx/spring-tx-3.2.xsd">

	<!-- the services, each over the DAO of dataAccessContext-local.xml -->
	<tx:annotation-driven transaction-manager="transactionManager"/>
<#list tableNamesMap as t>
<#assign var = t?lower_case>

	<bean id="${var}Service" class="${serviceImplPackage}.${var?cap_first}ServiceImpl">
		<property name="${var}DAO" ref="${var}DAO"/>
	</bean>
</#list>
</beans>
