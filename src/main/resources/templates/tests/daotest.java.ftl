<#include "/templates/common.ftl">
package ${testsDaoPackage};

import junit.framework.TestCase;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import ${daoPackage}.${Name}DAO;

/**
 * Needs dataAccessContext-local.xml and jdbc.properties on the classpath and the database.
 */
public class Test${Name}DaoCase extends TestCase {

	private ${Name}DAO ${var}DAO;

	protected void setUp() throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("dataAccessContext-local.xml");
		${var}DAO = (${Name}DAO) context.getBean("${var}DAO");
	}

	public void testFindAll() {
		assertNotNull(${var}DAO.findAll());
	}
}
