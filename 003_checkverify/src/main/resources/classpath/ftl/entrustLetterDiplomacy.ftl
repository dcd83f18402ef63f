<html><head><meta charset="utf-8"><title>${entrustTitle!}外交护照信息查询委托函</title></head><body>
<h3 style="text-align:center">${entrustTitle!}外交护照信息查询委托函</h3>
<p>${letterNumberYear!}〔${letterNumberLast!}〕${letterNumberPost!}　批次：${batchNumber!}</p>
<p>${deptName!}${zjName!}：</p>
<p>现委托贵单位对${checkNum!}名人员的外交护照信息进行查询，请于<#if feedBackDate??><#if feedBackDate?is_date>${feedBackDate?string("yyyy年M月d日")}<#else>${feedBackDate}</#if></#if>前反馈查询结果。</p>
<p style="text-align:right">${unitName!}</p>
<p style="text-align:right">${currentDate!}</p>
</body></html>
