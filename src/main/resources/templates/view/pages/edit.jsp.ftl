<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<#include "/templates/common.ftl">
<#if !spring><%@ taglib prefix="s" uri="/struts-tags" %>
</#if>
<html>
<head><title>${var}</title></head>
<body>
<h2>edit ${var}</h2>
<#if !spring><s:fielderror/>
</#if>
<form action="${ctx}${url("update")}" method="post">
<table>
<#list tableVo as c>
	<tr><td>${c.columName}</td><td><input type="text" name="${p}${f(c)}" value="<c:out value="${el("entity." + f(c))}"/>"<#if keys?seq_contains(c.columName)> readonly="readonly"</#if>/></td></tr>
</#list>
</table>
<input type="submit" value="update"/> <a href="${ctx}${url("list")}">back</a>
</form>
</body>
</html>
