package com.telvirel.personalmatters.checkverify.util;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

/**
 * 生成word函件
 **/
public class ReadAndWriteDoc_FreeMaker {
    /**
     * Each instance has its own configuration. createDoc resets the template directory on every
     * call.
     */
    private Configuration conf = new Configuration(Configuration.VERSION_2_3_23);

    /**
     * 设置编码控制 防止中文乱码
     */
    public ReadAndWriteDoc_FreeMaker() {
        conf.setDefaultEncoding("utf-8");
    }

    /**
     * @param dataMap:  填充数据
     * @param realPath: 绝对路径
     * @return 生成文件的路径
     * @description createDoc()方法读取数据和模版 生成doc文档
     * 数据  map
     * 模版  realPath下的ftl文件夹里
     * 生成的文件 realPath/fileDir/fileName
     */
    public String createDoc(Map<String, Object> dataMap, String realPath, String templateName, String fileDir, String fileName) {
        // If the template fails to load, an unchecked exception is thrown before any output file
        // is created.
        Template t = null;
        try {
            conf.setDirectoryForTemplateLoading(new File(new StringBuffer(realPath).append(File.separator).append("ftl").toString()));// 设置要解析的doc所在的目录
        /* 加载需要解析的doc资源 */
            t = conf.getTemplate(templateName);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        // fileDir becomes absolute under realPath and is created before writing.
        fileDir = new StringBuffer(realPath).append(File.separator).append(fileDir).toString();
        FileUtils.mkPermittedDirs(fileDir);
        String filePath = new StringBuffer(fileDir).append(File.separator).append(fileName).toString();
        File outFile = new File(filePath);

        /* 将合并后的数据和模版写入到流中，这里使用的字符流 */

        try (Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"))) {
            if (null != t) {
                t.process(dataMap, out);
            }
        } catch (TemplateException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        // Runs only when writing succeeded.
        FileUtils.setPermissions(filePath);
        return filePath;
    }

    /**
     * 生成信函
     *
     * @param resultMap   业务数据
     * @param fileVersion 风格版本号
     * @param templateName 模板文件名
     * @param fileDir     待生成文件所在目录
     * @param fileName    待生成文件名
     * @return 生成文件的路径
     * @throws Exception
     */
    public String createLetterDoc(Map<String, Object> resultMap, String fileVersion, String templateName, String fileDir, String fileName) throws Exception {
        //获取模板路径
        String realPath = PathUtils.getDecodedClassPath();

        // Output lands under the decoded class path. Templates are read from
        // ftl/<fileVersion>/<templateName>.
        String filePath = realPath + File.separator + fileDir + File.separator + fileName;
        File templateFile = new File(realPath + File.separator + "ftl" + File.separator + fileVersion + File.separator + templateName);
        Document doc = new Document(templateFile.getAbsolutePath());
        DocumentBuilder builder = new DocumentBuilder(doc);
        // Each key is written at the merge field of the same name. Keys with no such field are
        // skipped, and a failure on one key is printed and stops the loop with an exception.
        resultMap.keySet().stream().forEach(e -> {
            try {
                //是否能匹配到模板中的字段
                boolean b = builder.moveToMergeField(e);
                if (b) {
                    // Any "<key>_center" entry, whatever its value, clears the paragraph format
                    // and centers that field.
                    String temp = e + "_center";
                    if (resultMap.containsKey(temp)) {
                        builder.getParagraphFormat().clearFormatting();
                        builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                    }
                    //如果数据是字符串直接输入，如或数据是list，输入list的内容
                    if (resultMap.get(e) instanceof String) {
                        builder.write((String) resultMap.get(e));
                    } else if (resultMap.get(e) instanceof List) {
                        StringBuilder sb = new StringBuilder();
                        // List items are joined with "\r\n" and no trailing break, e.g. [a, b]
                        // gives "a\r\nb".
                        for (int k = 0; k < ((List) resultMap.get(e)).size(); k++) {
                            if (k == ((List) resultMap.get(e)).size() - 1) {
                                sb.append(((List) resultMap.get(e)).get(k));
                            } else {
                                sb.append(((List) resultMap.get(e)).get(k)).append("\r\n");
                            }
                        }

                        builder.write(sb.toString());
                    } else {
                        // Other values, null included, go through String.valueOf, so null prints
                        // "null".
                        builder.write(String.valueOf(resultMap.get(e)));
                    }
                }
                // Saved after every key, so a file exists even if a later key fails. The final
                // save holds everything written.
                doc.save(filePath);
            } catch (Exception e1) {
                e1.printStackTrace();
                throw new IllegalStateException(e1);
            }
        });
        return filePath;
    }

}
