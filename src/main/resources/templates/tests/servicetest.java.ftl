<#include "/templates/common.ftl">
package ${testsServicePackage};

import junit.framework.TestCase;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import ${daoPackage}.${Name}DAO;
import ${serviceImplPackage}.${Name}ServiceImpl;

/**
 * Needs dataAccessContext-local.xml and jdbc.properties on the classpath and the database.
 */
public class Test${Name}ServiceCase extends TestCase {

	private ${Name}ServiceImpl ${var}Service = new ${Name}ServiceImpl();

	protected void setUp() throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("dataAccessContext-local.xml");
		${var}Service.set${Name}DAO((${Name}DAO) context.getBean("${var}DAO"));
	}

	public void testFindAll() {
		assertNotNull(${var}Service.findAll());
	}
}
