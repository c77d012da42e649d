<?xml version="1.0" encoding="UTF-8"?>
<beans xmlns="http://www.springframework.org/schema/beans"
	xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
	xmlns:context="http://www.springframework.org/schema/context"
	xsi:schemaLocation="http://www.springframework.org/schema/beans http://www.springframework.org/schema/beans/spring-beans-3.2.xsd
		http://www.springframework.org/schema/context http://www.springframework.org/schema/context/spring-context-3.2.xsd">
<#assign ibatis = daoDialiect?contains("ibatis")>

	<!-- jdbc.properties on the classpath holds the connection settings -->
	<context:property-placeholder location="classpath:jdbc.properties"/>

	<bean id="dataSource" class="org.springframework.jdbc.datasource.DriverManagerDataSource">
<#list ["driverClassName", "url", "username", "password"] as k>
		<property name="${k}" value="${"$"}{jdbc.${k}}"/>
</#list>
	</bean>
<#if ibatis>

	<bean id="sqlMapClient" class="org.springframework.orm.ibatis.SqlMapClientFactoryBean">
		<property name="configLocation" value="classpath:sql-map-config.xml"/>
		<property name="dataSource" ref="dataSource"/>
	</bean>

	<bean id="transactionManager" class="org.springframework.jdbc.datasource.DataSourceTransactionManager">
		<property name="dataSource" ref="dataSource"/>
	</bean>
<#else>

	<bean id="sessionFactory" class="org.springframework.orm.hibernate3.LocalSessionFactoryBean">
		<property name="dataSource" ref="dataSource"/>
		<property name="mappingDirectoryLocations" value="classpath:${hibernateHbmXmlDir}"/>
		<property name="hibernateProperties">
			<props>
				<prop key="hibernate.dialect">org.hibernate.dialect.${(dbType == "db2")?then("DB2Dialect", "Oracle10gDialect")}</prop>
			</props>
		</property>
	</bean>

	<bean id="transactionManager" class="org.springframework.orm.hibernate3.HibernateTransactionManager">
		<property name="sessionFactory" ref="sessionFactory"/>
	</bean>
</#if>
<#list tableNamesMap as t>
<#assign var = t?lower_case>

	<bean id="${var}DAO" class="${daoImplPackage}.${var?cap_first}DAOImpl">
		<property name="${ibatis?then("sqlMapClient", "sessionFactory")}" ref="${ibatis?then("sqlMapClient", "sessionFactory")}"/>
	</bean>
</#list>
</beans>
