<html><head><meta charset="utf-8"><title>${year!}年度随机抽查方案</title></head><body>
<h3 style="text-align:center">${year!}年度随机抽查方案</h3>
<p>抽查比例：${regulatePer!}%　报告人总数：${reportNumTotal!}</p>
<#list schemeList![] as s>
<p>${s}</p>
</#list>
</body></html>
