<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<#include "/templates/common.ftl">
<c:redirect url="${url("list")}"/>
