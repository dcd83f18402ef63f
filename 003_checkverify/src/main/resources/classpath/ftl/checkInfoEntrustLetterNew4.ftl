<html><head><meta charset="utf-8"><title>领导干部个人有关事项报告抽查核实信息查询委托函</title></head><body>
<h3 style="text-align:center">领导干部个人有关事项报告抽查核实信息查询委托函</h3>
<p>${letterNum!}</p>
<p>${assistUnit!}：</p>
<p>${organ!}委托贵单位对${checkNum!}名领导干部（其中下级单位${SubPeopleNum!}名）的有关事项进行查询（查核类型${checkType!}，抽查比例${checkRate!}%）。</p>
<p style="text-align:right">${unitName!}</p>
<p style="text-align:right">${currentDate!}</p>
</body></html>
