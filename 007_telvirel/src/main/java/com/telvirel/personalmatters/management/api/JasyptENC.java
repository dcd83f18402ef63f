/*
 * A command-line helper that sets a Jasypt password on a BasicTextEncryptor, runs it over two
 * sample strings, and then prints decrypted credentials for a fixed list. The list is read in
 * groups of three: a label, an encrypted username and an encrypted password. decrypt walks the
 * list by index modulo three and builds one output line per group.
 */
package com.telvirel.personalmatters.management.api;

import java.util.ArrayList;
import java.util.List;

import org.jasypt.util.text.BasicTextEncryptor;

public class JasyptENC {
    public static void main(String[] args) {
        //jsypt加密时也需要指定一个自定义的解密密钥
        BasicTextEncryptor basicTextEncryptor = new BasicTextEncryptor();
        //使用的加密密钥
        basicTextEncryptor.setPassword("<encryptor-password>");
        //调用加密接口对字符串进行加密
        basicTextEncryptor.encrypt("root");
        basicTextEncryptor.encrypt("<password>");
        List<String> list = new ArrayList<>();
        list.add("dm_qg/dm_sn<5236>");
        list.add("izHO5/oqZAbsZMD8rJgydQ==");
        list.add("1u6vJTDB2cEvk119EO7X9z5gFv4PSnZo");
        list.add("highgo_bes_qg<5866>");
        list.add("dEP3XEsSCqUO2zP2ibNE3g==");
        list.add("da37x1iiWsB9hLCoC5py90vOGiZ1+Y/Q");
        list.add("highgo_qg<5866>");
        list.add("netAVTmMilnYnKCz36SSYQ==");
        list.add("SnUvc/2wpMsRp+CXhIuiqMnwF8cK1dIm");
        list.add("kb_qg<53306>");
        list.add("ImcA8t/tv17QE6Nk1KIHJg==");
        list.add("k1lnEZJFsRnrTBsfkuRVFpbuQEd4NqJf");
        list.add("kb_tj<63306>");
        list.add("IF//ju+In8AypwcsCX5wVg==");
        list.add("yyBsvYsykeayP+ZIp6kQ8tF8h5EgS8y+");
        list.add("kb_zzb<54321>");
        list.add("tL2UqOKcWJo333xBqJxObQ==");
        list.add("3cxEqg3p1yBqVRMEf5RmSTETZjqXQMMK");
        decrypt(basicTextEncryptor, list);
    }

    /**
     * Prints one line per complete triple. Each decrypt call uses the password already set on the
     * encryptor, so that password must be set before this runs. A trailing group of one or two
     * entries is never printed. A ciphertext that cannot be decrypted makes the Jasypt call throw,
     * which ends the loop.
     */
    public static void decrypt(BasicTextEncryptor basicTextEncryptor, List<String> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i % 3 == 0) {
                // A fresh buffer at each label starts a new group, so indices 0, 1, 2 form line
                // one and 3, 4, 5 form line two.
                sb = new StringBuffer();
                sb.append(list.get(i)).append(" ");
            } else if (i % 3 == 1) {
                sb.append("username:" + basicTextEncryptor.decrypt(list.get(i)) + " || ");
            } else if (i % 3 == 2) {
                sb.append("password:" + basicTextEncryptor.decrypt(list.get(i)));
                System.out.println(sb.toString());
            }
        }
    }
}
