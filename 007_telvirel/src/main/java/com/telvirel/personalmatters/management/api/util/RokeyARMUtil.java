/*
 * Wraps a hardware key, reached through a Dongle object, so callers can check that a key is
 * plugged in and accepts a fixed PIN. Callers can also match the key's stored record against a
 * user, and read or write that record as a GBK string. Each record operation enumerates devices,
 * opens the one at index 0, optionally verifies the PIN, works on file 1, and closes the handle in
 * a finally block. The four record operations make their device calls inside synchronized(this),
 * because they share the one-element out-parameter arrays. Failures come back as a RekeyReturnMsg
 * with a false flag and a Chinese message from getCodeMsg. Under the dev or test Spring profile no
 * device is touched, and reads and writes use the testRokeyStr field; getHid uses its own Dongle
 * and no lock.
 */
package com.telvirel.personalmatters.management.api.util;

import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.UnsupportedEncodingException;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description：rokeyarm锁的工具类
 */
@Component
public class RokeyARMUtil {
    private static final Logger log = LoggerFactory.getLogger(RokeyARMUtil.class);

    /**
     * Index passed to Dongle_Open, so only the first enumerated key is ever opened.
     */
    private int rokeyIndex = 0;

    /**
     * One-element arrays used as out-parameters for readListFile. They are instance state shared
     * across calls, which is one reason device work runs under synchronized(this).
     */
    private short[] fileID = new short[1];
    private int[] fileSize = new int[1];
    private short[] readPriv = new short[1];
    private short[] writePriv = new short[1];

    /**
     * Active Spring profile, compared by isDev. It stays null when the class is built with new, as
     * in main, so that path always goes to the device.
     */
    @Value("${spring.profiles.active}")
    private String active;

    /**
     * Record returned by isDev under the dev or test profile. writeStr2Rokey overwrites it there,
     * so a later readStr2Rokey returns whatever was last written.
     */
    private String testRokeyStr = "测试的数据3;110101199003078390;0;666666;wZBpc2MNEwo=;;1;096fed63ac98b905641b00";


    /**
     * 根据用户name和cardId，判断插入的key是否该用户所属
     * @param cardId
     * @param name
     * @return
     */
    public RekeyReturnMsg validUser(String cardId,String name) {
        // Unlike the other operations, the profile check here also runs inside the lock.
        synchronized (this) {
            RekeyReturnMsg isDev = isDev();
            if (isDev.isReturnFlag()) {
                return new RekeyReturnMsg(Boolean.TRUE, "");
            }
            AuthUtil.getUser();
            int handle = open();
            try {
                RekeyReturnMsg rekeyReturnMsg = validReKeyHandle(handle);
                boolean returnFlag = rekeyReturnMsg.isReturnFlag();
                if(!returnFlag){
                    return rekeyReturnMsg;
                }
                // readRokey returns null on a mapped device error. byteArr2Str turns null, or a
                // record whose first byte is zero, into null, which the empty check below reports.
                byte[] bytes = readRokey(handle);
                String dataStr = byteArr2Str(bytes);
                if(StringUtils.isEmpty(dataStr)){
                    return new RekeyReturnMsg(Boolean.FALSE,"读取锁中内容存在问题");
                }
                if(StringUtils.isNotEmpty(dataStr)){
                    // The record is semicolon-separated: field 0 must equal name and field 1 must
                    // equal cardId. For example, a record starting "A;123;" matches name "A" with
                    // cardId "123". An empty cardId is always rejected.
                    String[] split = dataStr.split(";");
                    if(StringUtils.isNotEmpty(cardId)){
                        if(name.equals(split[0]) && cardId.equals(split[1])){
                            return new RekeyReturnMsg(Boolean.TRUE, "");
                        }else{
                            return new RekeyReturnMsg(Boolean.FALSE,"当前用户与锁信息对不上");
                        }
                    }else{
                        return new RekeyReturnMsg(Boolean.FALSE,"当前用户与锁信息对不上");
                    }
                }else{
                    return new RekeyReturnMsg(Boolean.FALSE,"当前用户与锁信息对不上");
                }
            }finally {
                // Close runs on every path, including early returns and the case where open gave
                // back handle 0.
                close(handle);
            }
        }
    }
    /**
     * @return 锁校验结果
     */
    public RekeyReturnMsg valid() {
        // Checks only that a key is present and accepts the PIN; no file data is read.
        RekeyReturnMsg isDev = isDev();
        if (isDev.isReturnFlag()) {
            return new RekeyReturnMsg(Boolean.TRUE, "");
        }
        synchronized (this) {
            int handle = open();
            try {
                RekeyReturnMsg rekeyReturnMsg = validReKeyHandle(handle);
                boolean returnFlag = rekeyReturnMsg.isReturnFlag();
                if(!returnFlag){
                    return rekeyReturnMsg;
                }
                return new RekeyReturnMsg(Boolean.TRUE, "");
            } finally {
                close(handle);
            }
        }
    }

    /**
     * 读取锁中数据--存有字符串
     * @param isValidRokey
     * @return
     */
    public RekeyReturnMsg readStr2Rokey(boolean isValidRokey) {
        RekeyReturnMsg isDev = isDev();
        if (isDev.isReturnFlag()) {
            // Under dev or test the message carries testRokeyStr, so callers receive the in-memory
            // record as the data.
            return new RekeyReturnMsg(Boolean.TRUE, isDev.getReturnMsg());
        }
        synchronized (this) {
            int handle = open();

            try {
                // With isValidRokey false the PIN step is skipped, and nothing checks the handle
                // before the file is read.
                if(isValidRokey){
                    RekeyReturnMsg rekeyReturnMsg = validReKeyHandle(handle);
                    boolean returnFlag = rekeyReturnMsg.isReturnFlag();
                    if(!returnFlag){
                        return rekeyReturnMsg;
                    }
                }
                byte[] bytes = readRokey(handle);
                String dataStr = byteArr2Str(bytes);
                if(StringUtils.isEmpty(dataStr)){
                    return new RekeyReturnMsg(Boolean.FALSE,"读取锁中内容存在问题");
                }
                return new RekeyReturnMsg(Boolean.TRUE,dataStr);
            } finally {
                close(handle);
            }
        }
    }

    /**
     * @param dataStr
     *        输入的字符串数据
     * @return 写入锁结果
     */
    public RekeyReturnMsg writeStr2Rokey(String dataStr,boolean isValidRokey) {
        RekeyReturnMsg isDev = isDev();
        if (isDev.isReturnFlag()) {
            //支持调试模式，保存数据，不做真正的刷锁
            this.testRokeyStr = dataStr;
            return new RekeyReturnMsg(Boolean.TRUE, "");
        }
        // Empty or null input is rejected only outside dev and test; under those profiles even an
        // empty string replaces testRokeyStr.
        if (StringUtils.isEmpty(dataStr)) {
            return new RekeyReturnMsg(Boolean.FALSE, "字符串为null");
        }
        synchronized (this) {
            int handle = open();
            try {
                if(isValidRokey){
                    RekeyReturnMsg rekeyReturnMsg = validReKeyHandle(handle);
                    boolean returnFlag = rekeyReturnMsg.isReturnFlag();
                    if(!returnFlag){
                        return rekeyReturnMsg;
                    }
                }
                // GBK is also the charset hexStringToString decodes with. A record therefore reads
                // back unchanged when it contains no zero byte and fits in 600 bytes.
                byte[] bytes = dataStr.getBytes("GBK");
                byte[] bytesBq = makeUpByte(bytes);
                boolean readFileFlag = readListFile(handle, fileID, fileSize, readPriv, writePriv);
                if (readFileFlag) {
                    // Writes all 600 padded bytes at offset 0 of the file id set by readListFile.
                    // The trailing zeros mark where filterByte stops on the next read.
                    int nRet = DongleHolder.INSTANCE.Dongle_WriteFile(handle, 1, fileID[0], 0, bytesBq, bytesBq.length);
                    String codeMsg = getCodeMsg(nRet);
                    if (StringUtils.isNotEmpty(codeMsg)) {
                        log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm写入锁时错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
                        return new RekeyReturnMsg(Boolean.FALSE, codeMsg);
                    }else{
                        return new RekeyReturnMsg(Boolean.TRUE, "");
                    }
                } else {
                    return new RekeyReturnMsg(Boolean.FALSE, "读取锁内文件存在问题");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                log.error(e.getMessage(), e);
                return new RekeyReturnMsg(Boolean.FALSE, "系统内部错误");
            }finally {
                close(handle);
            }
        }
    }

    /**
     * 验证锁句柄
     * @return 锁校验结果
     */
    private RekeyReturnMsg validReKeyHandle(int handle) {
        // open() returns 0 for any failure, so 0 is reported as "no key inserted".
        if (handle == 0) {
            return new RekeyReturnMsg(Boolean.FALSE, "请插入相关类型锁");
        }
        // Any mapped PIN error, not only a wrong PIN, is reported as a key from another supplier.
        String msg = validRokey(handle);
        if (StringUtils.isNotEmpty(msg)) {
            return new RekeyReturnMsg(Boolean.FALSE, "相关锁不是本公司提供锁");
        }else{
            return new RekeyReturnMsg(Boolean.TRUE, "");
        }
    }

    /**
     * 读取锁中文件内容
     * @param handle
     * @return
     */
    private byte[] readRokey(int handle){
        // With the values readListFile sets, this reads 1024 bytes of file 1 from offset 0 into a
        // buffer of exactly that size.
        boolean readFileFlag = readListFile(handle, fileID, fileSize, readPriv, writePriv);
        if (readFileFlag) {
            byte[] outData = new byte[1024];
            int nRet = DongleHolder.INSTANCE.Dongle_ReadFile(handle, fileID[0], 0, outData, fileSize[0]);
            String codeMsg = getCodeMsg(nRet);
            if (StringUtils.isNotEmpty(codeMsg)) {
                log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm读取文件内容时错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
                return null;
            }
            return outData;
        }
        return null;
    }

    /**
     * 读取列表文件
     * @param handle        加密狗句柄
     * @param fileID        文件ID
     * @param fileSize      文件大小
     * @param readPriv      读取权限
     * @param writePriv     写入权限
     * @return
     */
    private boolean readListFile(int handle
            , short[] fileID
            , int[] fileSize
            , short[] readPriv
            , short[] writePriv
    ) {
        // Sets file 1 and size 1024 through the arrays without calling the device. handle,
        // readPriv and writePriv are left untouched, so the result is always true.
        fileID[0] = 1;
        fileSize[0] = 1024;
        return Boolean.TRUE;
    }

    /**
     * Hex-encodes bytes up to the first zero byte, two lowercase digits each; for example {0x41,
     * 0x0A, 0, 0x42} gives "410a". A buffer starting with zero gives an empty string, and null or
     * empty input gives null.
     */
    private String filterByte(byte[] outData) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (outData == null || outData.length <= 0) {
            return null;
        }
        int i = 0;
        while (i < outData.length) {
            if (outData[i] == 0) {
                break;
            } else {
                int v = outData[i] & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hv);
            }
            i++;
        }
        return stringBuilder.toString();
    }

    /**
     * Copies the input into a new 600-byte array and zero-fills the rest; for example, 10 input
     * bytes become 10 data bytes followed by 590 zeros. Input longer than 600 bytes keeps only its
     * first 600.
     */
    private byte[] makeUpByte(byte[] bytes) {
        byte[] writeByte = new byte[600];
        for (int i = 0; i < writeByte.length; i++) {
            if ((bytes.length - 1) >= i) {
                writeByte[i] = bytes[i];
            } else {
                writeByte[i] = 0;
            }
        }
        return writeByte;
    }

    /**
     * 判断key是否当前厂商提供key
     *
     * @param handle
     * @return String
     */
    private String validRokey(int handle) {
        // Calls Dongle_VerifyPIN with 1 and a fixed PIN; nRemain receives a value that is never
        // read. Returns null on success, or the mapped error text otherwise.
        int nRemain[] = new int[1];
        String strPin1 = "7B38FC7C583E3677";
        int nRet = DongleHolder.INSTANCE.Dongle_VerifyPIN(handle, 1, strPin1, nRemain);
        String codeMsg = getCodeMsg(nRet);
        return codeMsg;
    }

    /**
     * 获取句柄
     *
     * @return int
     */
    private int open() {
        // Only an enumeration error (-1) returns early. A count of zero still goes on to
        // Dongle_Open, whose error code then makes the result 0.
        int enumResult = getEnum();
        if (enumResult == -1) {
            return 0;
        }
        int[] handle = new int[1];
        // Dongle_Open fills handle[0]; a mapped error code returns 0 instead of the handle.
        int nRet = DongleHolder.INSTANCE.Dongle_Open(handle, rokeyIndex);
        String codeMsg = getCodeMsg(nRet);
        if (StringUtils.isNotEmpty(codeMsg)) {
            log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm打开锁时错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
            return 0;
        }
        return handle[0];
    }

    /**
     * 获取rokeyarm锁数量
     * @return
     */
    private int getEnum() {
        // Passes null for the info buffer and reads only count[0]. A mapped error returns -1, so
        // open can tell it apart from a real count.
        int count[] = new int[1];
        int nRet = DongleHolder.INSTANCE.Dongle_Enum(null, count);
        String codeMsg = getCodeMsg(nRet);
        if (StringUtils.isEmpty(codeMsg)) {
            return count[0];
        } else {
            log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm枚举锁时错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
        }
        return -1;
    }

    /**
     * 获取hid
     *
     * @return
     */
    public String getHid() {

        // Unlike the other device calls, this uses a new Dongle rather than DongleHolder's shared
        // one, and takes no lock.
        byte[] dongleInfo = new byte[1024];
        int[] count = new int[1];
        int nRet = 0;
        Dongle dongle = new Dongle();
        String hidStr = "";

        nRet = dongle.Dongle_Enum(dongleInfo, count);
        // Here any nonzero code fails, whereas elsewhere only codes known to getCodeMsg count as
        // failures. On failure the result is an empty string.
        if (nRet != 0) {
            String codeMsg = getCodeMsg(nRet);
            log.error(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm枚举锁时错误(获取hid)>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
            return hidStr;
        }

        int index = 0;
        short[] ver = new short[1];                 // 版本
        short[] type = new short[1];
        byte[] birthday = new byte[8];              // 生日长度最多8个字符
        int[] agent = new int[1];                   // 厂商ID
        int[] pid = new int[1];
        int[] uid = new int[1];
        byte[] hid = new byte[8];                   // 产品HardwareID
        int[] isMother = new int[1];
        int[] devType = new int[1];                 // 产品类型
        // Reads entry 0 of the enumerated info, the same index open uses; only the 8-byte hid
        // output is used.
        nRet = dongle.GetDongleInfo(dongleInfo, index, ver, type, birthday, agent, pid, uid, hid, isMother, devType);
        if (nRet != 0) {
            String codeMsg = getCodeMsg(nRet);
            log.error(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm获取锁hid byte数据错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
            return hidStr;
        }
        try {
            /**
             * 将hid转换成16进制字符串
             */
            for (int i = 0; i < hid.length; i++) {
                String hex = Integer.toHexString(hid[i] & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                hidStr += hex.toUpperCase();
            }
        } catch (Exception e) {
            log.error(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm获取hid 16进制字符串异常>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", e);
            e.printStackTrace();
        }
        return hidStr;
    }

    /**
     * 关闭锁句柄
     *
     * @param handle
     * @return
     */
    private boolean close(int handle) {
        // Called from finally blocks. The result is only logged, so a close failure never changes
        // what an operation returns.
        int nRet = DongleHolder.INSTANCE.Dongle_Close(handle);
        String codeMsg = getCodeMsg(nRet);
        if (StringUtils.isEmpty(codeMsg)) {
            return Boolean.TRUE;
        } else {
            log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>rokeyArm关闭时错误>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>错误信息:{}", codeMsg);
        }
        return Boolean.FALSE;
    }

    /**
     * byte转换成字符串
     *
     * @param bytes
     * @return
     */
    private String byteArr2Str(byte[] bytes) {
        // filterByte hex-encodes the bytes before the first zero, and hexStringToString turns that
        // hex back into bytes decoded as GBK. For example {0x41, 0x42, 0} becomes "4142", then
        // "AB". An empty buffer, or one starting with zero, ends as null.
        if (bytes == null) {
            return null;
        }
        String hexStr = filterByte(bytes);
        String dataStr = hexStringToString(hexStr);
        return dataStr;
    }

    /**
     * 返回状态码信息
     *
     * @param nRet
     * @return String
     */
    private String getCodeMsg(int nRet) {
        // Maps a device status code to a Chinese message. Zero and any code not listed give null,
        // and every caller treats null or empty as success.
        String msg = null;
        if (nRet != 0) {
            if (nRet == 0xf0000001) msg = "未找到指定的设备";
            else if (nRet == 0xf0000002) msg = "无效的句柄";
            else if (nRet == 0xf0000003) msg = "参数错误";
            else if (nRet == 0xf0000004) msg = "通讯错误";
            else if (nRet == 0xf0000005) msg = "缓冲区空间不足";
            else if (nRet == 0xf0000006) msg = "产品尚未初始化 (即没设置PID)";
            else if (nRet == 0xf0000007) msg = "产品已经初始化 (即已设置PID)";
            else if (nRet == 0xf0000008) msg = "开发商密码没有验证";
            else if (nRet == 0xf0000009) msg = "用户密码没有验证";
            else if (nRet == 0xf000ff00) msg = "密码不正确 (后2位指示剩余次数)";
            else if (nRet == 0xf000000a) msg = "PIN码已锁死";
            else if (nRet == 0xf000000b) msg = "访问被拒绝";
            else if (nRet == 0xf000000e) msg = "文件已存在";
            else if (nRet == 0xf000000f) msg = "未找到指定的文件";
            else if (nRet == 0xf0000010) msg = "读取数据错误";
            else if (nRet == 0xf0000011) msg = "写入数据错误";
            else if (nRet == 0xf0000012) msg = "创建文件或文件夹错误";
            else if (nRet == 0xf0000013) msg = "读取文件错误";
            else if (nRet == 0xf0000014) msg = "写入文件错误";
            else if (nRet == 0xf0000015) msg = "删除文件或文件夹错误";
            else if (nRet == 0xf0000016) msg = "操作失败";
            else if (nRet == 0xf0000017) msg = "加密锁时钟到期";
            else if (nRet == 0xffffffff) msg = "未知的错误";
            else msg = null;
        }
        return msg;
    }

    /**
     * 把byte数组转为16进制的字符串
     *
     * @param src
     * @return
     */
    private String bytesToHexString(byte[] src) {
        // Same encoding as filterByte but over the whole array, zero bytes included; for example
        // {0x00, 0xFF} gives "00ff".
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 将字符串转换为byte数组
     *
     * @param hexString
     * @return
     */
    private byte[] hexStringToBytes(String hexString) {
        // Upper-cases the input and packs each pair of hex digits into one byte, for example "1f"
        // becomes 0x1F. The length is halved with integer division, so an odd trailing digit is
        // dropped.
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            result[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return result;
    }

    private byte charToByte(char c) {
        // Gives a digit's value 0-15 from its position in the uppercase digit string; any other
        // character gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    /**
     * 将十六进制转换为字符串
     *
     * @param s
     * @return
     */
    private String hexStringToString(String s) {
        // Removes spaces, parses each two-character pair as hex (a pair that fails to parse stays
        // 0), then decodes the bytes as GBK. An odd trailing digit is ignored. If decoding throws,
        // the space-stripped hex string is returned.
        if (s == null || "".equals(s)) {
            return null;
        }
        //去除空格
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            //按GBK解码
            s = new String(baKeyword, "GBK");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * 是否发展模式
     */
    private RekeyReturnMsg isDev(){
        // Profile names are compared exactly. A true flag means dev or test mode, and the message
        // then carries testRokeyStr.
        if("dev".equals(active) || "test".equals(active)){
            return new RekeyReturnMsg(Boolean.TRUE, testRokeyStr);
        }else{
            return new RekeyReturnMsg(Boolean.FALSE, "");
        }
    }

    /**
     * Lombok generates getters, setters and both constructors; for the boolean field isReturnFlag
     * the getter is isReturnFlag(). As a non-static inner class, each instance belongs to a
     * RokeyARMUtil instance, so it is created inside the outer class's own methods.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public class RekeyReturnMsg{
        private boolean isReturnFlag;
        private String returnMsg;
    }

    /**
     * The shared Dongle is created when INSTANCE is first read, and JVM class initialisation makes
     * that happen once.
     */
    private static class DongleHolder {
        private static final Dongle INSTANCE = new Dongle();
    }

    public static void main(String[] args) {
        // Built with new rather than by Spring, so active is null, isDev is false and every call
        // goes to a real device. The calls run in order: validate, read with the PIN check, then
        // write with the PIN check.
        RokeyARMUtil rokeyARMUtil = new RokeyARMUtil();
        RekeyReturnMsg valid = rokeyARMUtil.valid();
        if(!valid.isReturnFlag){
            System.out.println(valid.getReturnMsg());
        }

        RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(true);
        if(rekeyReturnMsg.isReturnFlag){
            System.out.println(rekeyReturnMsg.getReturnMsg());
        }

        RekeyReturnMsg rekeyReturnMsg1 = rokeyARMUtil.writeStr2Rokey("张三;110101199001010011;0;100307;EtxlcU5thH8=;2020-03-07 16:42:08;1;09702de2202afe35641b00", true);
        if(rekeyReturnMsg1.isReturnFlag){
            System.out.println(rekeyReturnMsg1.getReturnMsg());
        }

    }

}
