<html><head><meta charset="utf-8"><title>${keyCheckType!}信息查询委托函</title></head><body>
<h3 style="text-align:center">${keyCheckType!}信息查询委托函</h3>
<p>${letterNum!}</p>
<p>${assistUnit!}：</p>
<p>${organ!}委托贵单位对${checkNum!}名领导干部的有关事项进行查询（抽查比例${checkRate!}%）。</p>
<p style="text-align:right">${unitName!}</p>
<p style="text-align:right">${currentDate!}</p>
</body></html>
