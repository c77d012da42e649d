<#include "/templates/common.ftl">
<#assign ibatis = daoDialiect?contains("ibatis")>
package ${daoImplPackage};

import java.util.List;

<#if ibatis>
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;
<#else>
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
</#if>

import ${daoPackage}.${Name}DAO;
import ${domainPackage}.${Name};

public class ${Name}DAOImpl extends ${ibatis?then("SqlMapClientDaoSupport", "HibernateDaoSupport")} implements ${Name}DAO {
<#if ibatis>

	public List findAll() {
		return getSqlMapClientTemplate().queryForList("${Name}.findAll");
	}

	public ${Name} get(${Name} key) {
		return (${Name}) getSqlMapClientTemplate().queryForObject("${Name}.get", key);
	}

	public void insert(${Name} entity) {
		getSqlMapClientTemplate().insert("${Name}.insert", entity);
	}

	public void update(${Name} entity) {
		getSqlMapClientTemplate().update("${Name}.update", entity);
	}

	public void delete(${Name} entity) {
		getSqlMapClientTemplate().delete("${Name}.delete", entity);
	}
<#else>

	public List findAll() {
		return getHibernateTemplate().loadAll(${Name}.class);
	}

	public ${Name} get(${Name} key) {
		List list = getHibernateTemplate().find("from ${Name} where <#list keys as k>${k?lower_case} = ?<#sep> and </#sep></#list>",
				new Object[] { <#list keys as k>key.get${k?lower_case?cap_first}()<#sep>, </#sep></#list> });
		return list.isEmpty() ? null : (${Name}) list.get(0);
	}

	public void insert(${Name} entity) {
		getHibernateTemplate().save(entity);
	}

	public void update(${Name} entity) {
		getHibernateTemplate().update(entity);
	}

	public void delete(${Name} entity) {
		getHibernateTemplate().delete(entity);
	}
</#if>
}
