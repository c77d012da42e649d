<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<#include "/templates/common.ftl">
<html>
<head><title>${var}</title></head>
<body>
<h2>${var}</h2>
<table border="1">
<#list tableVo as c>
	<tr><th>${c.columName}</th><td><c:out value="${el("entity." + f(c))}"/></td></tr>
</#list>
</table>
<#assign q = keyQuery("entity")>
<a href="${ctx}${url("edit")}?${q}">edit</a> <a href="${ctx}${url("list")}">back</a>
</body>
</html>
