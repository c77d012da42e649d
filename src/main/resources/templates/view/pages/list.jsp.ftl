<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<#include "/templates/common.ftl">
<html>
<head><title>${var}</title></head>
<body>
<jsp:include page="${prefix}left${suffix}"/>
<h2>${var}</h2>
<a href="${ctx}${url("add")}">add</a>
<table border="1">
	<tr>
<#list tableVo as c>
		<th>${c.columName}</th>
</#list>
		<th></th>
	</tr>
	<c:forEach var="item" items="${el("list")}">
	<tr>
<#list tableVo as c>
		<td><c:out value="${el("item." + f(c))}"/></td>
</#list>
<#assign q = keyQuery("item")>
		<td><a href="${ctx}${url("view")}?${q}">view</a> <a href="${ctx}${url("edit")}?${q}">edit</a> <a href="${ctx}${url("delete")}?${q}">delete</a></td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
