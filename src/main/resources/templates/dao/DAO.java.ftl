<#include "/templates/common.ftl">
package ${daoPackage};

import java.util.List;

import ${domainPackage}.${Name};

/**
 * Reads and writes the rows of table ${tableName}.
 */
public interface ${Name}DAO {

	List findAll();

	/** The row whose key columns (<#list keys as k>${k}<#sep>, </#sep></#list>) equal those of key, or null. */
	${Name} get(${Name} key);

	void insert(${Name} entity);

	void update(${Name} entity);

	void delete(${Name} entity);
}
