<#include "/templates/common.ftl">
package ${serviceImplPackage};

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import ${daoPackage}.${Name}DAO;
import ${domainPackage}.${Name};
import ${servicePackage}.${Name}Service;

@Transactional
public class ${Name}ServiceImpl implements ${Name}Service {

	private ${Name}DAO ${var}DAO;

	public void set${Name}DAO(${Name}DAO ${var}DAO) {
		this.${var}DAO = ${var}DAO;
	}

	public List findAll() {
		return ${var}DAO.findAll();
	}

	public ${Name} get(${Name} key) {
		return ${var}DAO.get(key);
	}

	public void insert(${Name} entity) {
		${var}DAO.insert(entity);
	}

	public void update(${Name} entity) {
		${var}DAO.update(entity);
	}

	public void delete(${Name} entity) {
		${var}DAO.delete(entity);
	}
}
