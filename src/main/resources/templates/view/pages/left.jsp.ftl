<%@ page contentType="text/html; charset=UTF-8" %>
<#include "/templates/common.ftl">
<div class="left">
<#list tableNamesMap as t>
<#assign var = t?lower_case>
<#assign Name = var?cap_first>
	<a href="${ctx}${url("list")}">${var}</a><br/>
</#list>
</div>
