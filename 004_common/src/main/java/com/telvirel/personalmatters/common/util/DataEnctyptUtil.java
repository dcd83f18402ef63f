/*
 * Provides static helpers for two jobs: a reversible text encoding in which each byte becomes two
 * symbols taken from fEncodeData by its high and low nibble, and file handling that zips, unzips
 * and copies directory contents. Encoding runs enCodeField → ord → enc. Decoding runs through
 * deCodeField, which splits off a fixed-length tail for deCodeFieldBack and hands the rest to
 * deCodeFieldFront; both rebuild each byte from two 4-bit indices via findValue and completion.
 * The file helpers share the class logger and clear destination directories before writing.
 */
package com.telvirel.personalmatters.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataEnctyptUtil {
	public static final String NDJZBG = "";
	public static final String CZSBG = "";
	private static final int BUFFER_SIZE = 1024;
	
    // 下标0-15对应四位二进制的十进制值
 	static char[] fEncodeData = {};
    static char[] fDecodeData = {};
    
    private static final String IMPORT_PASS = "";
    
    /** 
      *  取字符串编码后的前两个字节，各自转换成两个对照字符
      * @param s 待转化的字符串   只转换中文
      * @return 加密后的字符串 
      */  
    public static String ord(String s) throws UnsupportedEncodingException
    {
        Integer   iFirst;   
        Integer   iSecond;  
        // Masking with 0xff turns a signed byte into 0-255 so enc can split it into nibbles; for
        // example byte -75 becomes 181 (0xB5), giving table entries 11 and 5.
        iFirst   =  (s.length() > 0  ? ((s.getBytes("")[0]) & 0xff)  :   0 );
        iSecond   =  (s.length() > 0  ? ( (s.getBytes ("")[1 ])   & 0xff)  :   0 );
        return enc(iFirst) + enc(iSecond);
    }
    
    public static String enc(char c) {   
    	// c>>4 selects the high nibble and c&0xf the low one. For example 'J' (74, 0x4A) yields
    	// fEncodeData[4] then fEncodeData[10]. Both indices stay in 0-15 only while c is below
    	// 256; ord(char) passes only values under 128.
    	return String.valueOf(fEncodeData[c>>4])+String.valueOf(fEncodeData[c&0xf]); 
    }
    public static String enc(Integer c) {   
    	return String.valueOf(fEncodeData[c>>4])+String.valueOf(fEncodeData[c&0xf]); 
    }
    
    public static String ord(char c) throws UnsupportedEncodingException   {
        // A character under 128 is one byte and becomes two symbols; any other character becomes
        // four symbols built from the first two bytes of its encoded form.
        return ((c < 128)?   enc(c):ord(Character.toString(c)));
      }
    
    public static  String enCodeField( String s) throws UnsupportedEncodingException{  
    	String  s0 = "";
    	for (int i=0;i< s.length(); i++ ){//循环遍历
    		// Output grows by two symbols per ASCII character and four per other character, which
    		// is why deCodeField must know the length of the non-ASCII tail.
    		s0 = s0 + ord(s.charAt(i));
    	}
    	return s0;
    }
    /**
     *  解密字段信息，直接调用 deCodeFieldFront  deCodeFieldBack 
     * @param s 待解密字段
     * @return 解密后的字符串
     */
    public static  String deCodeField(String  s) throws Exception{	
    	String  s0 = "";
    	String fy_ywmc="";
    	
    	// num is the number of bytes in the trailing part; since each byte was written as two
    	// symbols, the tail is num*2 symbols long, so the default of 8 takes the last 16 symbols.
    	int num = 8;//默认
		if(StringUtils.isNotBlank(s)){
			if(s.contains("")){
				num = 12;
			}else if(s!=null && s.contains("")){
				num = 10;
			}
			
			try {
				String  g=s.substring(s.length()-num*2);
				fy_ywmc = deCodeFieldBack(g,num);
				// The tail is removed so that the remaining front holds only symbol pairs for
				// single-byte characters.
				s=s.replace(g, "");
				s0 =deCodeFieldFront(s);
			} catch (Exception e) {
				// Any failure, such as an input shorter than num*2 symbols, surfaces as this one
				// exception without the original cause.
				throw new Exception("加密文件名中文解码失败");
			}
		}

    	return s0+fy_ywmc;
    	 
    }
    /**
     *  解密英文部分
     * @param s 待解密字段
     * @return 解密后的字符串
     */
    public static  String deCodeFieldFront( String  s) {  
    	String  str = "";
    	String  strTemp = "";
    	int index1 = 0;
    	int index2 = 0;
    	for(int i=0;i< s.length(); i++){//循环遍历
    		// Even positions carry the high nibble and odd positions the low nibble; a trailing
    		// unpaired symbol is ignored.
    		if(i%2==0){//首次
    			index1 = findValue(fEncodeData,s.charAt(i));
    			
    		}else{//再次
    			index2 = findValue(fEncodeData,s.charAt(i));
    			// Each index is padded to four bits before joining, e.g. 4 and 10 give
    			// "0100"+"1010", which parses to 74, 'J'.
    			strTemp = completion(Integer.toBinaryString(index1))+completion(Integer.toBinaryString(index2));
    			char ch=(char)Integer.parseInt(strTemp, 2);  
    			str = str+ch;
    		}
    	}
    	
    	return str;
    }
    
    /**
     *  解密中文部分，单独处理
     * @param s
     * @param arrayLength  byte[] l3_bzName 长度
     * @return
     */
    public static String  deCodeFieldBack(String  s,int  arrayLength) throws Exception{
    	String  strTemp = "";
    	int index1=0;
    	int index2=-1;
    	// The byte array is sized by arrayLength: more symbol pairs than that throw an index
    	// exception, and fewer leave trailing zero bytes.
    	byte  l3_bzName[] = new byte[arrayLength];
    	int  n=0;
    	for(int i=0;i< s.length(); i++){//循环遍历
    		if(i%2==0){//首次
    			index1 = findValue(fEncodeData,s.charAt(i));
    		}else{//再次
    			index2 = findValue(fEncodeData,s.charAt(i));
    			strTemp = completion(Integer.toBinaryString(index1))+completion(Integer.toBinaryString(index2));
    			// The int from 0-255 is cast to byte, so 181 becomes -75 again, restoring the
    			// original signed byte.
    			l3_bzName[n]=(byte) Integer.parseInt(strTemp,2);  
    			n++;
    		}
    	}
    	
    	return  new String(l3_bzName,"");
    }
    
    /**
     * 查找字符在arry中的位置
     * @param arry
     * @param s
     * @return  -1 代表没找到 其他代表找到
     */
    public static int  findValue(char[] arry,char  s){
    	// Linear scan; if a symbol occurs twice, the first index wins.
    	int index=-1; //-1 代表找不到
    	for(int i=0;i<arry.length;i++){
    		if(arry[i]==s){
    			index = i;
    			break;
    		}
    	}
    	return index;
    }
    
    /**
     * 补齐成四位二进制码
     * @param s
     * @return
     */
    public static  String  completion(String s){
    	String  source = "0000";
    	if(s.length()<4){
    		// For "101", source.substring(3) is "0", giving "0101"; strings of four or more bits
    		// are returned unchanged.
    		s = source.substring(s.length())+s;
    	}
    	return s;
    }
    
    private static Logger log = LoggerFactory.getLogger(DataEnctyptUtil.class);
    /**
     * @param fileSRCPath 源文件路径
     * @param descFile 压缩目标文件
     * @throws ZipException
     */
    public static void zipFile(String fileSRCPath, String descFile) throws ZipException{
    	
    	File fileSRC = new File(fileSRCPath);    	
		if(!fileSRC.exists()){
			throw new ZipException("压缩文件源路径不存在");
		}
		
		// listFiles returns null when the path is not a directory, and that case is reported with
		// the same exception as an empty one.
		File[] srcFiles = fileSRC.listFiles();
		if(srcFiles == null || srcFiles.length == 0){
			throw new ZipException("压缩文件源路径下不存在可压缩文件");
		}
		
		//需要压缩的文件
		List<File> files = new ArrayList<File>();
		// Only regular files directly inside the source directory are zipped; subdirectories are
		// skipped.
		for(File file : srcFiles){
			if(file.exists()&&file.isFile()){
				files.add(file);
			}
		}
		
		File fileDesc = new File(descFile);
		// An existing archive is deleted first; a failed delete is only logged and compression
		// still proceeds.
		if(fileDesc.exists()){
			if(!fileDesc.delete()){
				log.error("文件删除失败"); 
			}
		}
		
		CompressUtils.zipFile(files, descFile, "");
	}
	
    public static boolean unZip4j(File zipFile, String descDir,String fileType){
    	List<String> urlList = new ArrayList<String>();
    	boolean flag =  false;
 		File pathFile = new File(descDir);
 	    // Existing contents are deleted; File.delete cannot remove a non-empty subdirectory, and
 	    // such failures are only logged.
 	    if(!pathFile.exists()){
 	      pathFile.mkdirs();
 	    }else{
 	    	File[] paths = pathFile.listFiles();
 	    	for(File path : paths){
 	    		if(!path.delete()){
 	    			log.error("文件删除失败"); 
 	    		}
 	    	}
 	    }
 		ZipFile zip = null;
 		try {
 			zip = new ZipFile(zipFile);
    	    zip.setFileNameCharset("");
	        // The password is applied only when the archive reports encryption.
	        if(zip.isEncrypted()){
	        	zip.setPassword("".toCharArray());
	        }
	        
	        List<FileHeader> fileHeaders = zip.getFileHeaders();		
			for(FileHeader fileHeader : fileHeaders){
				String zipEntryName = fileHeader.getFileName();
				
				// A blank fileType extracts every entry; otherwise any entry whose name contains
				// the text, e.g. ".xml", is extracted.
				boolean type = StringUtils.isBlank(fileType)?true:zipEntryName.contains(fileType);
				if(type){
					// The entry name is appended directly, so descDir is expected to end with a
					// separator.
					String outPath = (descDir+zipEntryName).replace("/", File.separator);
					// Canonical paths reject entries like "../x" that resolve outside descDir; the
					// IOException is caught below, so the method returns false and keeps files
					// already written.
					if(!isInsideDir(pathFile, new File(outPath))){
						throw new IOException("解压文件路径超出目标目录: " + zipEntryName);
					}
					ZipInputStream inputStream = zip.getInputStream(fileHeader);
					// For a directory entry "dir/" the path ends with a separator, so this is the
					// directory itself; it is created here and then skipped below.
					File file = new File(outPath.substring(0,outPath.lastIndexOf(File.separator)));	
					if(!file.exists()){
						file.mkdirs();
					}	
					if (new File(outPath).isDirectory()) {
		                continue;
		            }
					
					urlList.add(outPath);
					try(OutputStream out = new FileOutputStream(outPath)){
		                byte[] buf1 = new byte[2048];
		                int len;
		                while ((len = inputStream.read(buf1)) > 0) {
		                    out.write(buf1, 0, len);
		                }
		                // The entry stream is closed only after a copy completes normally.
		                inputStream.close();
		            }
					
					//删除解压后为空的文件
		    		File filepath = new File(outPath);
		    		// Entries that extract to zero bytes are removed, but their paths stay in
		    		// urlList.
		    		if(filepath.length()==0){
		    			if(!filepath.delete()){
		    				log.error("文件删除失败");
		    			}
		    		}
				}
			
			} 
			flag = true;
 		} catch (IOException e) {
 			e.printStackTrace();
 		} catch (ZipException e) {
 			e.printStackTrace();
 		}
		return flag;
    }
    private static boolean isInsideDir(File dir, File target) throws IOException {
    	String base = dir.getCanonicalPath();
    	String path = target.getCanonicalPath();
    	// The trailing separator keeps a sibling such as "/out2" from matching base "/out".
    	String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    	return path.equals(base) || path.startsWith(prefix);
    }

	public static void copyFile(String fileSRCPath,String fileDSTPath)throws Exception{ 
		File fileSRC = new File(fileSRCPath);
		File fileDST = new File(fileDSTPath);
		//删除目标文件夹下所有文件
        if(!fileDST.exists()){ 
        	fileDST.mkdirs();
        }else{
        	File[] paths = fileDST.listFiles();
        	for(File path : paths){
        		if(!path.delete()){
        			log.error("文件删除失败"); 
        		}
        	}
        }
        
		File[] file = fileSRC.listFiles();
		for (int i = 0; i < file.length; i++) {
			if (file[i].isFile()) {
				String sourceFileName = file[i].getName();
				// The test is a substring match, so "a.pdf.txt" is also copied as binary.
				if(sourceFileName.contains(".pdf") || sourceFileName.contains(".jpg")){
					copyMulti(file[i].getAbsolutePath(),fileDSTPath+File.separator+sourceFileName);
				}else{
					// Other files are copied as text line by line and rewritten with "\r\n" after
					// every line, including the last, so line endings change and content passes
					// through the charsets.
					try (
					InputStream in = new FileInputStream(fileSRCPath+File.separator+sourceFileName);
					BufferedReader buf = new BufferedReader(new InputStreamReader(in,""));	
					PrintStream out = new PrintStream(fileDSTPath+File.separator+sourceFileName,"");
					){
						StringBuffer sb = new StringBuffer();
			            String temp = null;
			            //逐行读取
			            while((temp=buf.readLine())!= null){
			              //按行添加
			              sb.append(temp+"\r\n");
			            }
			        	out.print(sb.toString());
			        	 
					}
				}
			}else {
				// Subdirectories recurse, and the recursive call creates or clears the matching
				// destination folder.
				copyFile(file[i].toString(), fileDSTPath+File.separator+file[i].getName());
			}
		}
		
	}
	
	/**
	 * 复制文件夹下的文件：cleanDst 为 true 时同 copyFile(String, String)（先清空目标文件夹），
	 * 为 false 时保留目标文件夹中已有的文件，按原样复制
	 */
	public static void copyFile(String fileSRCPath, String fileDSTPath, boolean cleanDst) throws Exception {
		if (cleanDst) {
			copyFile(fileSRCPath, fileDSTPath);
		} else {
			// copyDirectory copies bytes unchanged, without the line rewriting, and leaves
			// destination files absent from the source in place.
			org.apache.commons.io.FileUtils.copyDirectory(new File(fileSRCPath), new File(fileDSTPath));
		}
	}

	/**     
	 * 复制二进制文件     
	 */     
	private static void copyMulti(String fileSRC, String fileDST) { 
	
	// Errors are printed rather than thrown, so copyFile moves on to the next file.
	try (
	  //定义输入流
	  FileInputStream input=new FileInputStream(fileSRC);
	  //定义缓存流
	  BufferedInputStream bufis=new BufferedInputStream(input);
	  //定义输出流
	  FileOutputStream output = new FileOutputStream(fileDST);
	  //定义缓存输出流
	  BufferedOutputStream bufos= new BufferedOutputStream(output);
	) {
	   byte[] bytes = new byte[1024];
	   int len = 0;
	   //将缓存区的内容逐一输出
	   while((len=bufis.read(bytes))!=-1)  {  
	    bufos.write(bytes, 0, len);
	   }
	}catch (Exception e){
	e.printStackTrace();
	}
	}
	
	  /**
	   * 压缩单个文件
	   * @param srcFile      需要被压缩的文件
	   * @param descFile        生成的压缩文件
	   * @param password     压缩文件密码
	   * @throws ZipException
	   */
	public static void zipFile(File srcFile, String descFile,String password) throws ZipException {
	  if(StringUtils.isNotBlank(password)){
		  password = "";
	  }
	  ZipFile zipFile = new ZipFile(descFile);
	  zipFile.setFileNameCharset("");
	  ZipParameters parameters = new ZipParameters();
	  // Entries use deflate at normal level.
	  parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
	  parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
	  
	  // Standard zip encryption is used only when the password is non-blank here.
	  if(StringUtils.isNotBlank(password)) {
	    parameters.setEncryptFiles(true);
	    parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
	    parameters.setPassword(password);
	    
	  }
	  zipFile.addFile(srcFile, parameters);
	}
	  /**
	   * 压缩单个文件
	   * @param srcFile      需要被压缩的文件
	   * @param descFile        生成的压缩文件
	   * @throws ZipException
	   */
	  public static void zipFile(File srcFile, String descFile) throws ZipException {
	    // Passing null leaves the password blank, so this overload never encrypts.
	    zipFile(srcFile, descFile, null);
	  }
   
    public static void main(String[] args) throws Exception {
    	//压缩文件夹下的文件
    	String fileDescPath = "C:\\Users\\demo\\Desktop\\Desktop";
    	String fileEncryptPath = fileDescPath+".dpk";
    	// Zips the folder's top-level files into an archive of the same name with ".dpk" appended.
    	zipFile(fileDescPath,fileEncryptPath);
	}
	      
}
