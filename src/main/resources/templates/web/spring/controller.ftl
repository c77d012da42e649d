<#include "/templates/common.ftl">
package ${package};

<#if spring>
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

import com.common.utils.BeanUtils;
import ${domainPackage}.${Name};
import ${formPackage}.${Name}Form;
import ${servicePackage}.${Name}Service;

/**
 * The pages of table ${var}: list, view, add and save, edit and update, delete.
 */
@Controller
@RequestMapping("/${var}")
public class ${Name}Controller {

	private ${Name}Service ${var}Service;

	public void set${Name}Service(${Name}Service ${var}Service) {
		this.${var}Service = ${var}Service;
	}

	private ${Name} toEntity(${Name}Form form) throws Exception {
		return (${Name}) BeanUtils.beanToBean(form, new ${Name}());
	}

	@RequestMapping("/list.do")
	public ModelAndView list() {
		return new ModelAndView("${var}/${var}List", "list", ${var}Service.findAll());
	}

	@RequestMapping("/view.do")
	public ModelAndView view(${Name}Form form) throws Exception {
		return new ModelAndView("${var}/${var}View", "entity", ${var}Service.get(toEntity(form)));
	}

	@RequestMapping("/add.do")
	public String add() {
		return "${var}/${var}Add";
	}

	@RequestMapping("/save.do")
	public String save(${Name}Form form) throws Exception {
		${var}Service.insert(toEntity(form));
		return "${var}/redirect";
	}

	@RequestMapping("/edit.do")
	public ModelAndView edit(${Name}Form form) throws Exception {
		return new ModelAndView("${var}/${var}Edit", "entity", ${var}Service.get(toEntity(form)));
	}

	@RequestMapping("/update.do")
	public String update(${Name}Form form) throws Exception {
		${var}Service.update(toEntity(form));
		return "${var}/redirect";
	}

	@RequestMapping("/delete.do")
	public String delete(${Name}Form form) throws Exception {
		${var}Service.delete(toEntity(form));
		return "${var}/redirect";
	}
}
<#else>
import java.util.List;

import com.opensymphony.xwork2.ActionSupport;

import ${domainPackage}.${Name};
import ${servicePackage}.${Name}Service;

/**
 * The pages of table ${var}: list, view, add and save, edit and update, delete. struts.xml names
 * an action for each method (${Name}ActionList, ${Name}ActionSave, ...).
 */
public class ${Name}Action extends ActionSupport {

	private ${Name}Service ${var}Service;
	private ${Name} entity = new ${Name}();
	private List list;

	public void set${Name}Service(${Name}Service ${var}Service) {
		this.${var}Service = ${var}Service;
	}

	public ${Name} getEntity() {
		return entity;
	}

	public void setEntity(${Name} entity) {
		this.entity = entity;
	}

	public List getList() {
		return list;
	}

	public String list() {
		list = ${var}Service.findAll();
		return SUCCESS;
	}

	public String view() {
		entity = ${var}Service.get(entity);
		return SUCCESS;
	}

	public String add() {
		return SUCCESS;
	}

	public String save() {
		${var}Service.insert(entity);
		return SUCCESS;
	}

	public String edit() {
		entity = ${var}Service.get(entity);
		return SUCCESS;
	}

	public String update() {
		${var}Service.update(entity);
		return SUCCESS;
	}

	public String delete() {
		${var}Service.delete(entity);
		return SUCCESS;
	}
}
</#if>
