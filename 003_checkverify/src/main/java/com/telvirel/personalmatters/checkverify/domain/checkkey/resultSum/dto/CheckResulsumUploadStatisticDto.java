/*
 * Holds one row of a statistics table as text: a unit's labels and identifiers, plus a long list
 * of count and amount columns, most of which start at "0" or "0.00". Lombok's @Data supplies the
 * getters, equals, hashCode, toString and every setter not written here. Most hand-written setters
 * pass the incoming text through formatNum. formatNum drops commas, rounds decimals half-up to two
 * places and trims trailing fraction zeros, so values read back in one short form.
 * setConsistentRatio works on its own: it parses four numeric strings, derives a percentage from
 * them and stores it as text ending in "%".
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 统计
 */
@Data
public class CheckResulsumUploadStatisticDto {
    /**
     * sort, title, num, unitId, unitName, version, inclSubFlg, subVersion and remark have no
     * hand-written setter, so Lombok's setters store them exactly as given, with no number
     * formatting. sort is a primitive int, so it reads 0 until set.
     */
    private int sort;
    private String title;
    private String num;
    private String unitId;
    private String unitName;
    private String version;
    private String inclSubFlg;
    private String subVersion;
    private String remark;
    /**
     * These defaults are assigned directly and never pass through formatNum. A setter call
     * replaces a default with the normalized form of its argument, and a null argument becomes
     * "0".
     */
    private String jobLevel6301 = "0";
    private String jobLevel6302 = "0";
    private String jobLevel6311 = "0";
    private String jobLevel6401 = "0";
    private String jobLevel6402 = "0";
    private String jobLevel6411 = "0";
    private String jobLevel6412 = "0";
    private String jobLevel6421 = "0";
    private String jobLevel6422 = "0";
    private String jobLevel6431 = "0";
    private String jobLevel6432 = "0";
    private String jobLevel6441 = "0";
    private String jobLevel6501 = "0";
    private String jobLevel6502 = "0";
    private String jobLevel6511 = "0";
    private String jobLevel6512 = "0";
    private String jobLevel6521 = "0";
    private String jobLevel6522 = "0";
    private String jobLevel6531 = "0";
    private String total = "0";
    private String randomCheckObjectNum = "0";
    private String keyCheckObjectNum = "0";
    private String ntbNum = "0";
    private String hjNum = "0";
    private String nlwhbNum = "0";
    private String xshcNum = "0";
    private String chyzNum = "0";
    private String ysjjbNum = "0";
    private String qtNum = "0";
    private String njsNum = "0";
    private String sbjzzNum = "0";
    private String sbjfzNum = "0";
    private String tjjzzNum = "0";
    private String tjjfzNum = "0";
    private String xcjzzNum = "0";
    private String xcjfzNum = "0";
    private String xkjzzNum = "0";
    /**
     * xkjzzNum2025 and xkjfzNum2025 have no hand-written setter below, so Lombok's setter keeps
     * the text as given. For example "1,200.50" stays "1,200.50" here, while setXkjzzNum stores
     * "1200.5" for the same input.
     */
    private String xkjzzNum2025 = "0";
    private String xkjfzNum2025 = "0";
    private String rmttglryNum = "0";
    private String sydwglryNum = "0";
    private String gyqyglryNum = "0";
    private String yijxsyNum = "0";
    private String erjxsyNum = "0";
    private String yijdyyNum = "0";
    private String erjdyyNum = "0";
    private String sanjdyyNum = "0";
    private String sijdyyNum = "0";
    private String yijzrNum = "0";
    private String xsyNum = "0";
    private String fxsyNum = "0";
    private String dyyNum = "0";
    private String fdyyNum = "0";
    private String zrkyNum = "0";
    private String fcgNum = "0";
    private String gyqyNum = "0";
    private String pthzNum = "0";
    private String gatxzNum = "0";
    private String twtxzNum = "0";
    private String cggatNum = "0";
    private String cgNum = "0";
    private String peiouyijuNum = "0";
    private String zinvyijuNum = "0";
    private String peiouzgjwNum = "0";
    private String zinvzgjwNum = "0";
    private String fangchanNum = "0";
    /**
     * Columns that default to "0.00" read that way only until set. Passing "0.00" to their setter
     * stores "0", because formatNum rounds to two places and then strips trailing zeros.
     */
    private String weibaogaomianjiNum = "0.00";
    private String chekuNum = "0";
    private String jinshaobaomianjiNum = "0.00";
    private String zongmijiNum = "0.00";
    private String gupiaoweiNum = "0.00";
    private String gupiaoshaoNum = "0.00";
    private String jijinweiNum = "0.00";
    private String jijinshaoNum = "0.00";
    private String baoxianweiNum = "0.00";
    private String baoxiaoshaoNum = "0.00";
    private String weibaogaopeiouqiyeNum = "0";
    private String weibaogaopeiouqiyejineNum = "0.00";
    private String weibaogaozinvqiyeNum = "0";
    private String weibaogaozinvqiyejineNum = "0.00";
    private String shaobaogaopeiouqiyejineNum = "0.00";
    private String shaobaogaozinvqiyejineNum = "0.00";
    private String rushibaogaoNum = "0";
    private String loubaoqingjiejiaoqingNum = "0";
    private String loubaoqingjiejiaozhongNum = "0";
    private String yinmaobubaoNum = "0";
    private String faxianqitaNum = "0";
    private String rendingzhongNum = "0";
    private String yuyiguidangNum = "0";
    private String pipingjiaoyuNum = "0";
    private String zelingNum = "0";
    private String qixianzhenggaiNum = "0";
    private String tongbaopipingNum = "0";
    private String chengjieNum = "0";
    private String quxiaokaochaNum = "0";
    private String quxiaohoubeiNum = "0";
    private String diaoligangweiNum = "0";
    private String gairenfeilingdaoNum = "0";
    private String mianrenNum = "0";
    private String jiangzhiNum = "0";
    private String zhengzaiNum = "0";
    private String djchufenNum = "0";
    private String zwchufenNum = "0";
    private String punishmentNum = "0";
    /**
     * wbgMarriageNum1 through wbgMarriageNum5 also lack hand-written setters, so Lombok stores
     * their values without comma removal, rounding or zero trimming.
     */
    private String wbgMarriageNum1 = "0";
    private String wbgMarriageNum2 = "0";
    private String wbgMarriageNum3 = "0";
    private String wbgMarriageNum4 = "0";
    private String wbgMarriageNum5 = "0";
    private String jibenyizhiNum = "0";
    private String cxrdSum = "0";
    private String rushitbSum = "0";
    private String jibenyzSum = "0";
    private String lbjqSum = "0";
    private String lbjzSum = "0";
    private String ymbbSum = "0";
    private String qtwgwjSum = "0";
    private String ppjySum = "0";
    private String zlzcjcSum = "0";
    private String xqzgSum = "0";
    private String tbppSum = "0";
    private String jmSum = "0";
    private String qxkcdxzgSum = "0";
    private String qxyxgbzgSum = "0";
    private String tlgwSum = "0";
    private String grzjSum = "0";
    private String mzSum = "0";
    private String jzSum = "0";
    private String qxrySum = "0";
    private String djcfSum = "0";
    private String zwcfSum = "0";
    private String cxyclcfSum = "0";
    private String wbgpogjzwSum = "0";
    private String wbgzngjzwSum = "0";
    private String handReason1Num = "0";
    private String handReason2Num = "0";
    private String handReason3Num = "0";
    private String handReason4Num = "0";
    private String handReason5Num = "0";
    private String handReason6Num = "0";
    private String handReason7Num = "0";
    private String weijishibaogaoNum = "0";
    private String passportGov2023Num = "0";
    private String abroadCount2023Num = "0";
    private String sbgjnlcTotal2023Num = "0";
    private String wbgjnlcTotal2023Num = "0";
    private String wbgtzqyCount2023Num = "0";
    private String wbgtzqyTotal2023Num = "0";
    private String sbgtzqyTotal2023Num = "0";
    private String wbggjzwCount2023Num = "0";
    private String wbgtzgthCount2023Num = "0";
    private String wbgtzgthTotal2023Num = "0";
    private String wbgtzbdxCount2023Num = "0";
    private String wbgtzbdxTotal2023Num = "0";
    private String xzjsbCount2023Num = "0";
    private String xzjsbxygfCount2023Num = "0";
    private String xzjsbbxygfCount2023Num = "0";
    private String xzjsbgffsCode2023Num01 = "0";
    private String xzjsbgffsCode2023Num02 = "0";
    private String xzjsbgffsCode2023Num03 = "0";
    private String xzjsbgffsCode2023Num04 = "0";
    private String xzjsbgffsCode2023Num05 = "0";
    private String wjsbgCode2023Num = "0";
    private String cresign2023Num = "0";
    private String zlczSum = "0";
    /**
     * consistentRatio has no default, so it reads null until a value is assigned.
     * setConsistentRatio below is the only method written here that assigns it.
     */
    private String consistentRatio;
    private String zanhuanshiyongNum = "0";
    private String zhsySum = "0";
    /**
     * Normalizes numeric text for the setters: null becomes "0", commas are removed, format2Scale
     * rounds any decimal to two places, and trailing fraction zeros are trimmed. Example:
     * "1,234.567" → "1234.567" → "1234.57", and "12.50" → "12.5". An empty string comes back
     * empty, since only null maps to "0".
     */
    private static String formatNum(String num){
        if(num != null){
            // Commas go first because BigDecimal in format2Scale rejects them. Text such as
            // "1,234.5" would otherwise fail to parse and stay unrounded.
            num = num.replaceAll(",", "");
            num = format2Scale(num);
            // Runs only when the text ends in 0 and has exactly one dot. The dot check keeps
            // integers such as "100" from losing their zeros. A decimal that format2Scale parsed
            // already has no trailing fraction zeros, so this branch changes only text BigDecimal
            // rejected, e.g. "a.10" → "a.1".
            if(num.endsWith("0")&&num.split("\\.").length==2){
                String num1 = num.split("\\.")[0];
                String num2 = num.split("\\.")[1];
                // Trims zeros one at a time from the end of the fraction, stopping at the first
                // nonzero digit or when the fraction is empty.
                while (num2.endsWith("0")){
                    num2=num2.substring(0,num2.length()-1);
                }
                // An all-zero fraction leaves num2 empty, so the dot goes too and only the part
                // before it remains. For example "n/a.0" becomes "n/a".
                if(num2.length()>0){
                    num=num1+"."+num2;
                }else {
                    num=num1;
                }
            }
        }else {
            // A null input reads back as "0", the same value most count columns hold by default.
            num="0";
        }
        return num;
    }
    /**
     * Rounds text that contains a dot to two decimal places, half-up, and returns it in plain
     * notation without trailing zeros. Any other text is returned untouched.
     */
    private static String format2Scale(String num) {
        // Dot-free text returns before any parsing, so integers keep their exact spelling,
        // including leading zeros or a sign such as "+5".
        if( num.indexOf(".")==-1){
            return num;
        }
        // Any exception from parsing, such as non-numeric text or a second dot, is swallowed, and
        // the input string is returned as it was.
        try{
            BigDecimal decimal = new BigDecimal(num);
            // setScale(2, HALF_UP) then stripTrailingZeros: 2.345 → 2.35, 2.005 → 2.01, and 100.00
            // → 1E+2. toPlainString prints that last value as "100" rather than in exponent form.
            num = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        }catch(Exception e){
        }
        // Returning the unchanged string on failure lets formatNum still apply its own zero
        // trimming to it.
        return num;
    }

    /**
     * Each hand-written setter below stores formatNum of its argument, so a getter returns either
     * the field default or normalized text. For example setJobLevel6301("1,000") stores "1000",
     * and setJobLevel6301(null) stores "0".
     */
    public void setJobLevel6301(String jobLevel6301) {
        this.jobLevel6301 = formatNum(jobLevel6301);
    }

    public void setJobLevel6302(String jobLevel6302) {
        this.jobLevel6302 = formatNum(jobLevel6302);
    }

    public void setJobLevel6311(String jobLevel6311) {
        this.jobLevel6311 = formatNum(jobLevel6311);
    }

    public void setJobLevel6401(String jobLevel6401) {
        this.jobLevel6401 = formatNum(jobLevel6401);
    }

    public void setJobLevel6402(String jobLevel6402) {
        this.jobLevel6402 = formatNum(jobLevel6402);
    }

    public void setJobLevel6411(String jobLevel6411) {
        this.jobLevel6411 = formatNum(jobLevel6411);
    }

    public void setJobLevel6412(String jobLevel6412) {
        this.jobLevel6412 = formatNum(jobLevel6412);
    }

    public void setJobLevel6421(String jobLevel6421) {
        this.jobLevel6421 = formatNum(jobLevel6421);
    }

    public void setJobLevel6422(String jobLevel6422) {
        this.jobLevel6422 = formatNum(jobLevel6422);
    }

    public void setJobLevel6431(String jobLevel6431) {
        this.jobLevel6431 = formatNum(jobLevel6431);
    }

    public void setJobLevel6432(String jobLevel6432) {
        this.jobLevel6432 = formatNum(jobLevel6432);
    }

    public void setJobLevel6441(String jobLevel6441) {
        this.jobLevel6441 = formatNum(jobLevel6441);
    }

    public void setJobLevel6501(String jobLevel6501) {
        this.jobLevel6501 = formatNum(jobLevel6501);
    }

    public void setJobLevel6502(String jobLevel6502) {
        this.jobLevel6502 = formatNum(jobLevel6502);
    }

    public void setJobLevel6511(String jobLevel6511) {
        this.jobLevel6511 = formatNum(jobLevel6511);
    }

    public void setJobLevel6512(String jobLevel6512) {
        this.jobLevel6512 = formatNum(jobLevel6512);
    }

    public void setJobLevel6521(String jobLevel6521) {
        this.jobLevel6521 = formatNum(jobLevel6521);
    }

    public void setJobLevel6522(String jobLevel6522) {
        this.jobLevel6522 = formatNum(jobLevel6522);
    }

    public void setJobLevel6531(String jobLevel6531) {
        this.jobLevel6531 = formatNum(jobLevel6531);
    }

    /**
     * setConsistentRatio parses its arguments with new BigDecimal, which rejects commas. A value
     * read back after this setter, e.g. "1000" from "1,000", parses there, while the raw "1,000"
     * would throw NumberFormatException.
     */
    public void setTotal(String total) {
        this.total = formatNum(total);
    }

    public void setRandomCheckObjectNum(String randomCheckObjectNum) {
        this.randomCheckObjectNum = formatNum(randomCheckObjectNum);
    }

    public void setKeyCheckObjectNum(String keyCheckObjectNum) {
        this.keyCheckObjectNum = formatNum(keyCheckObjectNum);
    }

    public void setNtbNum(String ntbNum) {
        this.ntbNum = formatNum(ntbNum);
    }

    public void setHjNum(String hjNum) {
        this.hjNum = formatNum(hjNum);
    }

    public void setNlwhbNum(String nlwhbNum) {
        this.nlwhbNum = formatNum(nlwhbNum);
    }

    public void setXshcNum(String xshcNum) {
        this.xshcNum = formatNum(xshcNum);
    }

    public void setChyzNum(String chyzNum) {
        this.chyzNum = formatNum(chyzNum);
    }

    public void setYsjjbNum(String ysjjbNum) {
        this.ysjjbNum = formatNum(ysjjbNum);
    }

    public void setQtNum(String qtNum) {
        this.qtNum = formatNum(qtNum);
    }

    public void setNjsNum(String njsNum) {
        this.njsNum = formatNum(njsNum);
    }

    public void setSbjzzNum(String sbjzzNum) {
        this.sbjzzNum = formatNum(sbjzzNum);
    }

    public void setSbjfzNum(String sbjfzNum) {
        this.sbjfzNum = formatNum(sbjfzNum);
    }

    public void setTjjzzNum(String tjjzzNum) {
        this.tjjzzNum = formatNum(tjjzzNum);
    }

    public void setTjjfzNum(String tjjfzNum) {
        this.tjjfzNum = formatNum(tjjfzNum);
    }

    public void setXcjzzNum(String xcjzzNum) {
        this.xcjzzNum = formatNum(xcjzzNum);
    }

    public void setXcjfzNum(String xcjfzNum) {
        this.xcjfzNum = formatNum(xcjfzNum);
    }

    public void setXkjzzNum(String xkjzzNum) {
        this.xkjzzNum = formatNum(xkjzzNum);
    }

    public void setRmttglryNum(String rmttglryNum) {
        this.rmttglryNum = formatNum(rmttglryNum);
    }

    public void setSydwglryNum(String sydwglryNum) {
        this.sydwglryNum = formatNum(sydwglryNum);
    }

    public void setGyqyglryNum(String gyqyglryNum) {
        this.gyqyglryNum = formatNum(gyqyglryNum);
    }

    public void setYijxsyNum(String yijxsyNum) {
        this.yijxsyNum = formatNum(yijxsyNum);
    }

    public void setErjxsyNum(String erjxsyNum) {
        this.erjxsyNum = formatNum(erjxsyNum);
    }

    public void setYijdyyNum(String yijdyyNum) {
        this.yijdyyNum = formatNum(yijdyyNum);
    }

    public void setErjdyyNum(String erjdyyNum) {
        this.erjdyyNum = formatNum(erjdyyNum);
    }

    public void setSanjdyyNum(String sanjdyyNum) {
        this.sanjdyyNum = formatNum(sanjdyyNum);
    }

    public void setSijdyyNum(String sijdyyNum) {
        this.sijdyyNum = formatNum(sijdyyNum);
    }

    public void setYijzrNum(String yijzrNum) {
        this.yijzrNum = formatNum(yijzrNum);
    }

    public void setXsyNum(String xsyNum) {
        this.xsyNum = formatNum(xsyNum);
    }

    public void setFxsyNum(String fxsyNum) {
        this.fxsyNum = formatNum(fxsyNum);
    }

    public void setDyyNum(String dyyNum) {
        this.dyyNum = formatNum(dyyNum);
    }

    public void setFdyyNum(String fdyyNum) {
        this.fdyyNum = formatNum(fdyyNum);
    }

    public void setZrkyNum(String zrkyNum) {
        this.zrkyNum = formatNum(zrkyNum);
    }

    public void setFcgNum(String fcgNum) {
        this.fcgNum = formatNum(fcgNum);
    }

    public void setGyqyNum(String gyqyNum) {
        this.gyqyNum = formatNum(gyqyNum);
    }

    public void setPthzNum(String pthzNum) {
        this.pthzNum = formatNum(pthzNum);
    }

    public void setGatxzNum(String gatxzNum) {
        this.gatxzNum = formatNum(gatxzNum);
    }

    public void setTwtxzNum(String twtxzNum) {
        this.twtxzNum = formatNum(twtxzNum);
    }

    public void setCggatNum(String cggatNum) {
        this.cggatNum = formatNum(cggatNum);
    }

    public void setCgNum(String cgNum) {
        this.cgNum = formatNum(cgNum);
    }

    public void setPeiouyijuNum(String peiouyijuNum) {
        this.peiouyijuNum = formatNum(peiouyijuNum);
    }

    public void setZinvyijuNum(String zinvyijuNum) {
        this.zinvyijuNum = formatNum(zinvyijuNum);
    }

    public void setPeiouzgjwNum(String peiouzgjwNum) {
        this.peiouzgjwNum = formatNum(peiouzgjwNum);
    }

    public void setZinvzgjwNum(String zinvzgjwNum) {
        this.zinvzgjwNum = formatNum(zinvzgjwNum);
    }

    public void setFangchanNum(String fangchanNum) {
        this.fangchanNum = formatNum(fangchanNum);
    }

    /**
     * weibaogaomianjiNum starts as "0.00", but setting any zero value stores "0", and "85.456"
     * stores "85.46".
     */
    public void setWeibaogaomianjiNum(String weibaogaomianjiNum) {
        this.weibaogaomianjiNum = formatNum(weibaogaomianjiNum);
    }

    public void setChekuNum(String chekuNum) {
        this.chekuNum = formatNum(chekuNum);
    }

    public void setJinshaobaomianjiNum(String jinshaobaomianjiNum) {
        this.jinshaobaomianjiNum = formatNum(jinshaobaomianjiNum);
    }

    public void setZongmijiNum(String zongmijiNum) {
        this.zongmijiNum = formatNum(zongmijiNum);
    }

    public void setGupiaoweiNum(String gupiaoweiNum) {
        this.gupiaoweiNum = formatNum(gupiaoweiNum);
    }

    public void setGupiaoshaoNum(String gupiaoshaoNum) {
        this.gupiaoshaoNum = formatNum(gupiaoshaoNum);
    }

    public void setJijinweiNum(String jijinweiNum) {
        this.jijinweiNum = formatNum(jijinweiNum);
    }

    public void setJijinshaoNum(String jijinshaoNum) {
        this.jijinshaoNum = formatNum(jijinshaoNum);
    }

    public void setBaoxianweiNum(String baoxianweiNum) {
        this.baoxianweiNum = formatNum(baoxianweiNum);
    }

    public void setBaoxiaoshaoNum(String baoxiaoshaoNum) {
        this.baoxiaoshaoNum = formatNum(baoxiaoshaoNum);
    }

    public void setWeibaogaopeiouqiyeNum(String weibaogaopeiouqiyeNum) {
        this.weibaogaopeiouqiyeNum = formatNum(weibaogaopeiouqiyeNum);
    }

    public void setWeibaogaopeiouqiyejineNum(String weibaogaopeiouqiyejineNum) {
        this.weibaogaopeiouqiyejineNum = formatNum(weibaogaopeiouqiyejineNum);
    }

    public void setWeibaogaozinvqiyeNum(String weibaogaozinvqiyeNum) {
        this.weibaogaozinvqiyeNum = formatNum(weibaogaozinvqiyeNum);
    }

    public void setWeibaogaozinvqiyejineNum(String weibaogaozinvqiyejineNum) {
        this.weibaogaozinvqiyejineNum = formatNum(weibaogaozinvqiyejineNum);
    }

    public void setShaobaogaopeiouqiyejineNum(String shaobaogaopeiouqiyejineNum) {
        this.shaobaogaopeiouqiyejineNum = formatNum(shaobaogaopeiouqiyejineNum);
    }

    public void setShaobaogaozinvqiyejineNum(String shaobaogaozinvqiyejineNum) {
        this.shaobaogaozinvqiyejineNum = formatNum(shaobaogaozinvqiyejineNum);
    }

    public void setRushibaogaoNum(String rushibaogaoNum) {
        this.rushibaogaoNum = formatNum(rushibaogaoNum);
    }

    public void setLoubaoqingjiejiaoqingNum(String loubaoqingjiejiaoqingNum) {
        this.loubaoqingjiejiaoqingNum = formatNum(loubaoqingjiejiaoqingNum);
    }

    public void setLoubaoqingjiejiaozhongNum(String loubaoqingjiejiaozhongNum) {
        this.loubaoqingjiejiaozhongNum = formatNum(loubaoqingjiejiaozhongNum);
    }

    public void setYinmaobubaoNum(String yinmaobubaoNum) {
        this.yinmaobubaoNum = formatNum(yinmaobubaoNum);
    }

    public void setFaxianqitaNum(String faxianqitaNum) {
        this.faxianqitaNum = formatNum(faxianqitaNum);
    }

    public void setRendingzhongNum(String rendingzhongNum) {
        this.rendingzhongNum = formatNum(rendingzhongNum);
    }

    public void setYuyiguidangNum(String yuyiguidangNum) {
        this.yuyiguidangNum = formatNum(yuyiguidangNum);
    }

    public void setPipingjiaoyuNum(String pipingjiaoyuNum) {
        this.pipingjiaoyuNum = formatNum(pipingjiaoyuNum);
    }

    public void setZelingNum(String zelingNum) {
        this.zelingNum = formatNum(zelingNum);
    }

    public void setQixianzhenggaiNum(String qixianzhenggaiNum) {
        this.qixianzhenggaiNum = formatNum(qixianzhenggaiNum);
    }

    public void setTongbaopipingNum(String tongbaopipingNum) {
        this.tongbaopipingNum = formatNum(tongbaopipingNum);
    }

    public void setChengjieNum(String chengjieNum) {
        this.chengjieNum = formatNum(chengjieNum);
    }

    public void setQuxiaokaochaNum(String quxiaokaochaNum) {
        this.quxiaokaochaNum = formatNum(quxiaokaochaNum);
    }

    public void setQuxiaohoubeiNum(String quxiaohoubeiNum) {
        this.quxiaohoubeiNum = formatNum(quxiaohoubeiNum);
    }

    public void setDiaoligangweiNum(String diaoligangweiNum) {
        this.diaoligangweiNum = formatNum(diaoligangweiNum);
    }

    public void setGairenfeilingdaoNum(String gairenfeilingdaoNum) {
        this.gairenfeilingdaoNum = formatNum(gairenfeilingdaoNum);
    }

    public void setMianrenNum(String mianrenNum) {
        this.mianrenNum = formatNum(mianrenNum);
    }

    public void setJiangzhiNum(String jiangzhiNum) {
        this.jiangzhiNum = formatNum(jiangzhiNum);
    }

    public void setZhengzaiNum(String zhengzaiNum) {
        this.zhengzaiNum = formatNum(zhengzaiNum);
    }

    public void setDjchufenNum(String djchufenNum) {
        this.djchufenNum = formatNum(djchufenNum);
    }

    public void setZwchufenNum(String zwchufenNum) {
        this.zwchufenNum = formatNum(zwchufenNum);
    }

    public void setPunishmentNum(String punishmentNum) {
        this.punishmentNum = formatNum(punishmentNum);
    }

    public void setJibenyizhiNum(String jibenyizhiNum) {
        this.jibenyizhiNum = formatNum(jibenyizhiNum);
    }

    /**
     * The setters do not validate. Non-numeric text without a dot, such as "n/a", is stored
     * unchanged, and formatNum only trims trailing zeros from text after a dot.
     */
    public void setCxrdSum(String cxrdSum) {
        this.cxrdSum = formatNum(cxrdSum);
    }

    public void setRushitbSum(String rushitbSum) {
        this.rushitbSum = formatNum(rushitbSum);
    }

    public void setJibenyzSum(String jibenyzSum) {
        this.jibenyzSum = formatNum(jibenyzSum);
    }

    public void setLbjqSum(String lbjqSum) {
        this.lbjqSum = formatNum(lbjqSum);
    }

    public void setLbjzSum(String lbjzSum) {
        this.lbjzSum = formatNum(lbjzSum);
    }

    public void setYmbbSum(String ymbbSum) {
        this.ymbbSum = formatNum(ymbbSum);
    }

    public void setQtwgwjSum(String qtwgwjSum) {
        this.qtwgwjSum = formatNum(qtwgwjSum);
    }

    public void setPpjySum(String ppjySum) {
        this.ppjySum = formatNum(ppjySum);
    }

    public void setZlzcjcSum(String zlzcjcSum) {
        this.zlzcjcSum = formatNum(zlzcjcSum);
    }

    public void setXqzgSum(String xqzgSum) {
        this.xqzgSum = formatNum(xqzgSum);
    }

    public void setTbppSum(String tbppSum) {
        this.tbppSum = formatNum(tbppSum);
    }

    public void setJmSum(String jmSum) {
        this.jmSum = formatNum(jmSum);
    }

    public void setQxkcdxzgSum(String qxkcdxzgSum) {
        this.qxkcdxzgSum = formatNum(qxkcdxzgSum);
    }

    public void setQxyxgbzgSum(String qxyxgbzgSum) {
        this.qxyxgbzgSum = formatNum(qxyxgbzgSum);
    }

    public void setTlgwSum(String tlgwSum) {
        this.tlgwSum = formatNum(tlgwSum);
    }

    public void setGrzjSum(String grzjSum) {
        this.grzjSum = formatNum(grzjSum);
    }

    public void setMzSum(String mzSum) {
        this.mzSum = formatNum(mzSum);
    }

    public void setJzSum(String jzSum) {
        this.jzSum = formatNum(jzSum);
    }

    public void setQxrySum(String qxrySum) {
        this.qxrySum = formatNum(qxrySum);
    }

    public void setDjcfSum(String djcfSum) {
        this.djcfSum = formatNum(djcfSum);
    }

    public void setZwcfSum(String zwcfSum) {
        this.zwcfSum = formatNum(zwcfSum);
    }

    public void setCxyclcfSum(String cxyclcfSum) {
        this.cxyclcfSum = formatNum(cxyclcfSum);
    }

    public void setWbgpogjzwSum(String wbgpogjzwSum) {
        this.wbgpogjzwSum = formatNum(wbgpogjzwSum);
    }

    public void setWbgzngjzwSum(String wbgzngjzwSum) {
        this.wbgzngjzwSum = formatNum(wbgzngjzwSum);
    }

    public void setHandReason1Num(String handReason1Num) {
        this.handReason1Num = formatNum(handReason1Num);
    }

    public void setHandReason2Num(String handReason2Num) {
        this.handReason2Num = formatNum(handReason2Num);
    }

    public void setHandReason3Num(String handReason3Num) {
        this.handReason3Num = formatNum(handReason3Num);
    }

    public void setHandReason4Num(String handReason4Num) {
        this.handReason4Num = formatNum(handReason4Num);
    }

    public void setHandReason5Num(String handReason5Num) {
        this.handReason5Num = formatNum(handReason5Num);
    }

    public void setHandReason6Num(String handReason6Num) {
        this.handReason6Num = formatNum(handReason6Num);
    }

    public void setHandReason7Num(String handReason7Num) {
        this.handReason7Num = formatNum(handReason7Num);
    }

    public void setWeijishibaogaoNum(String weijishibaogaoNum) {
        this.weijishibaogaoNum = formatNum(weijishibaogaoNum);
    }
    /**
     * Columns with 2023 in their name get the same normalization. Whole counts like "12" pass
     * through unchanged, while "12.0" becomes "12".
     */
    public void setPassportGov2023Num(String passportGov2023Num) {
        this.passportGov2023Num = formatNum(passportGov2023Num);
    }

    public void setAbroadCount2023Num(String abroadCount2023Num) {
        this.abroadCount2023Num = formatNum(abroadCount2023Num);
    }

    public void setSbgjnlcTotal2023Num(String sbgjnlcTotal2023Num) {
        this.sbgjnlcTotal2023Num = formatNum(sbgjnlcTotal2023Num);
    }

    public void setWbgjnlcTotal2023Num(String wbgjnlcTotal2023Num) {
        this.wbgjnlcTotal2023Num = formatNum(wbgjnlcTotal2023Num);
    }

    public void setWbgtzqyCount2023Num(String wbgtzqyCount2023Num) {
        this.wbgtzqyCount2023Num = formatNum(wbgtzqyCount2023Num);
    }

    public void setWbgtzqyTotal2023Num(String wbgtzqyTotal2023Num) {
        this.wbgtzqyTotal2023Num = formatNum(wbgtzqyTotal2023Num);
    }

    public void setSbgtzqyTotal2023Num(String sbgtzqyTotal2023Num) {
        this.sbgtzqyTotal2023Num = formatNum(sbgtzqyTotal2023Num);
    }

    public void setWbggjzwCount2023Num(String wbggjzwCount2023Num) {
        this.wbggjzwCount2023Num = formatNum(wbggjzwCount2023Num);
    }

    public void setWbgtzgthCount2023Num(String wbgtzgthCount2023Num) {
        this.wbgtzgthCount2023Num = formatNum(wbgtzgthCount2023Num);
    }

    public void setWbgtzgthTotal2023Num(String wbgtzgthTotal2023Num) {
        this.wbgtzgthTotal2023Num = formatNum(wbgtzgthTotal2023Num);
    }

    public void setWbgtzbdxCount2023Num(String wbgtzbdxCount2023Num) {
        this.wbgtzbdxCount2023Num = formatNum(wbgtzbdxCount2023Num);
    }

    public void setWbgtzbdxTotal2023Num(String wbgtzbdxTotal2023Num) {
        this.wbgtzbdxTotal2023Num = formatNum(wbgtzbdxTotal2023Num);
    }

    public void setXzjsbCount2023Num(String xzjsbCount2023Num) {
        this.xzjsbCount2023Num = formatNum(xzjsbCount2023Num);
    }

    public void setXzjsbxygfCount2023Num(String xzjsbxygfCount2023Num) {
        this.xzjsbxygfCount2023Num =  formatNum(xzjsbxygfCount2023Num);
    }

    public void setXzjsbbxygfCount2023Num(String xzjsbbxygfCount2023Num) {
        this.xzjsbbxygfCount2023Num = formatNum(xzjsbbxygfCount2023Num);
    }

    public void setXzjsbgffsCode2023Num01(String xzjsbgffsCode2023Num01) {
        this.xzjsbgffsCode2023Num01 = formatNum(xzjsbgffsCode2023Num01);
    }

    public void setXzjsbgffsCode2023Num02(String xzjsbgffsCode2023Num02) {
        this.xzjsbgffsCode2023Num02 = formatNum(xzjsbgffsCode2023Num02) ;
    }

    public void setXzjsbgffsCode2023Num03(String xzjsbgffsCode2023Num03) {
        this.xzjsbgffsCode2023Num03 = formatNum(xzjsbgffsCode2023Num03);
    }

    public void setXzjsbgffsCode2023Num04(String xzjsbgffsCode2023Num04) {
        this.xzjsbgffsCode2023Num04 = formatNum(xzjsbgffsCode2023Num04);
    }

    public void setXzjsbgffsCode2023Num05(String xzjsbgffsCode2023Num05) {
        this.xzjsbgffsCode2023Num05 = formatNum(xzjsbgffsCode2023Num05);
    }

    public void setWjsbgCode2023Num(String wjsbgCode2023Num) {
        this.wjsbgCode2023Num = formatNum(wjsbgCode2023Num);
    }

    public void setCresign2023Num(String cresign2023Num) {
        this.cresign2023Num = formatNum(cresign2023Num);
    }

    public void setZlczSum(String zlczSum) {
        this.zlczSum = formatNum(zlczSum);
    }

    /**
     * Returns the stored text unchanged: null before any assignment, "0" when setConsistentRatio
     * saw a zero numerator, and otherwise a percentage string such as "62.5%".
     */
    public String getConsistentRatio() {
        return consistentRatio;
    }

    /**
     * Signs survive normalization: "-0.50" becomes "-0.5", and "-3" is stored as given.
     */
    public void setZanhuanshiyongNum(String zanhuanshiyongNum) {
        this.zanhuanshiyongNum = formatNum(zanhuanshiyongNum);
    }

    public void setZhsySum(String zhsySum) {
        this.zhsySum = formatNum(zhsySum);
    }

    /**
     * Computes (rushibaogaoNum + jibenyizhiNum) / (total - rendingzhongNum) as a percentage
     * string. These are local arguments; the fields with the same names are not read. Each
     * argument goes through new BigDecimal, so null throws NullPointerException, and commas or
     * other non-numeric text throw NumberFormatException before anything is stored.
     */
    public void setConsistentRatio(String rushibaogaoNum, String jibenyizhiNum, String total, String rendingzhongNum) {
        BigDecimal a = new BigDecimal(rushibaogaoNum);
        BigDecimal b = new BigDecimal(jibenyizhiNum);
        BigDecimal c = new BigDecimal(total);
        BigDecimal d = new BigDecimal(rendingzhongNum);
        BigDecimal ab = a.add(b);
        // A zero numerator returns early with "0", with no % sign, even when the denominator is
        // also zero. For example a=0 and b=0 store "0".
        if(ab.compareTo(BigDecimal.ZERO)==0){
            this.consistentRatio="0";
            return;
        }
        BigDecimal cd = c.subtract(d);
        // If total minus rendingzhongNum is zero or negative, the ratio stays at 1 and prints as
        // "100%". For example a=2, b=1, c=5, d=5 gives cd=0 and stores "100%" instead of dividing
        // by zero.
        BigDecimal temp = BigDecimal.ONE;
        if(cd.compareTo(BigDecimal.ZERO)>0){
             // Four decimal places leave two after the multiply by 100: a+b=1 and cd=3 give 0.3333
             // → "33.33%", and a+b=5 and cd=8 give 0.6250 → "62.5%". Nothing caps the result, so
             // a+b=5 and cd=4 give "125%".
             temp = ab.divide(cd, 4, BigDecimal.ROUND_HALF_UP);
        }
        // stripTrailingZeros removes the scale padding, e.g. 62.5000 → 62.5. toPlainString keeps
        // the fallback 1×100, which strips to 1E+2, printing as "100" and not in exponent form.
        this.consistentRatio=temp.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString()+"%";
    }
}
