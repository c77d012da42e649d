<#-- Names that the per-table templates share. Name: the class name of the table (as
  InvokeCreat.getDomainName gives it); var: the lower-case table name; keys: the key columns,
  pkName split on ";", or the first column when the table has no key; f(c) and F(c): a column's
  field name and the part after get/set; el(e): a JSP EL expression; ctx: the web application's
  path; url(action): the address of one of the table's pages under ctx, a spring *.do or a
  struts2 action; keyQuery(bean): the request parameters that give the key of the bean that the
  EL name bean holds. -->
<#assign var = tableName?lower_case>
<#assign Name = var?cap_first>
<#if tableVo??><#assign keys = (pkName == "")?then([tableVo[0].columName], pkName?split(";"))></#if>
<#assign spring = viewDialiect == "spring">
<#assign p = spring?then("", "entity.")>
<#function f c><#return c.columName?lower_case></#function>
<#function F c><#return c.columName?lower_case?cap_first></#function>
<#function el e><#return "$" + "{" + e + "}"></#function>
<#assign ctx = el("pageContext.request.contextPath")>
<#function url action><#return spring?then("/" + var + "/" + action + ".do", "/" + Name + "Action" + action?cap_first + ".action")></#function>
<#function keyQuery bean><#local q = ""><#list keys as k><#local q = q + (k?index > 0)?then("&amp;", "") + p + k?lower_case + "=" + el(bean + "." + k?lower_case)></#list><#return q></#function>
