<#include "/templates/common.ftl">
package ${servicePackage};

import java.util.List;

import ${domainPackage}.${Name};

/**
 * The operations on table ${tableName} that the pages use.
 */
public interface ${Name}Service {

	List findAll();

	${Name} get(${Name} key);

	void insert(${Name} entity);

	void update(${Name} entity);

	void delete(${Name} entity);
}
