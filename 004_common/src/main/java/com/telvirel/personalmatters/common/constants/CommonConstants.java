/*
 * Gathers the application's shared constants in one class that other classes cannot instantiate:
 * string keys for code categories, status and flag values, folder names, display labels, and
 * lookup tables built once as Guava ImmutableMaps, including spreadsheet import layouts keyed by
 * header text. Class initialization sets every value, creates the single instance and parses two
 * Date values through DateUtils. The instance exists only to hold three SimpleDateFormat
 * prototypes. Callers reach them through getInstance followed by a format getter, and each getter
 * returns a separate copy. Many codes are short numeric strings reused across categories, so a
 * bare value like "01" means nothing without the constant it is compared against.
 */
package com.telvirel.personalmatters.common.constants;

import com.google.common.collect.ImmutableMap;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description  该类专门用以定义一些常用的常量
 */
public class CommonConstants {

    /**
     * The private constructor stops other classes from creating instances. The object built in the
     * next field is therefore the only one, and the formatter getters can be reached only through
     * it.
     */
    private CommonConstants(){}

    /**
     * Created eagerly during class initialization. Static fields initialize in textual order, so
     * static fields declared later still hold default values while this constructor runs; the
     * constructor is empty, so nothing depends on them. The instance formatter fields are assigned
     * during this construction, so they are ready before getInstance can first return.
     */
    private static final CommonConstants constants = new CommonConstants();

    /**
     * Returns the one shared object on every call. No lazy creation or locking is needed because
     * the field is assigned exactly once, during class initialization, which the JVM runs only
     * once per class loader.
     */
    public static CommonConstants getInstance() {
        return constants;
    }
    public static final String ZZB_TJFLAG = "tj";

    /*---------------------------------codeFlag-------------------------------*/
    public static final String TYPE_FLAG_SEX = "sex";
    /**
     * Each TYPE_FLAG_ value is a plain key string naming a code category, and most are camel-case
     * words. Compare them with equals: text read from a request or a database is a different
     * object from these literals, so == would fail even when the characters match.
     */
    public static final String TYPE_FLAG_ISCHECK = "isCheck";
    public static final String TYPE_FLAG_ETHNIC = "ethnic";
    //职务层次
    public static final String TYPE_FLAG_JOBLEVEL = "jobLevel";
    //职级
    public static final String TYPE_FLAG_RANK = "ZB09A";
    public static final String TYPE_FLAG_ONJOB = "onJob";
    public static final String TYPE_FLAG_POLITIC = "politic";
    //工作单位性质代码
    public static final String TYPE_FLAG_UNITTYPE = "unitType";
    public static final String TYPE_FLAG_OPERKIND = "operKind";
    public static final String TYPE_FLAG_OPERTYPE = "operType";
    public static final String TYPE_FLAG_RELATION = "relation";
    /**
     * cardType, passportPs and passType are separate keys with similar meanings in their names.
     * Use the constant itself rather than retyping the text, because a misspelled literal compiles
     * fine and simply matches nothing.
     */
    public static final String TYPE_FLAG_CARDTYPE = "cardType";
    public static final String TYPE_FLAG_LIVETOGE = "liveToge";
    //保管方式
    public static final String TYPE_FLAG_SAFEKEEP = "safekeep";
    public static final String TYPE_FLAG_PASSPORTPS = "passportPs";
    public static final String TYPE_FLAG_PASSTYPE = "passType";
    public static final String TYPE_FLAG_ABROADRSN = "abroadRsn";
    public static final String TYPE_FLAG_INTERMARST = "interMarSt";
    /**
     * interMarSt and unintMarSt differ only in their prefix letters. Mixing them up still compiles
     * and quietly selects the other category, so check which constant a lookup uses when changing
     * marriage-related code.
     */
    public static final String TYPE_FLAG_UNINTMARST = "unintMarSt";
    public static final String TYPE_FLAG_SPECIALREG = "specialReg";
    public static final String TYPE_FLAG_EMIGCTG = "emigCtg";
    public static final String TYPE_FLAG_EMIGMRK = "emigMrk";
    public static final String TYPE_FLAG_EMIGSTA = "emigSta";
    public static final String TYPE_FLAG_EMPUNTP = "empUnTp";
    public static final String TYPE_FLAG_ISSENPST = "isSenPst";
    public static final String TYPE_FLAG_PROCESSSTG = "processStg";
    /**
     * houseSource, houseIn and houseOut are three distinct keys. STRING_HOUSEIN and
     * STRING_HOUSEOUT further down are label texts, not these keys, and they are never equal to
     * them.
     */
    public static final String TYPE_FLAG_HOUSESOURCE = "houseSource";
    public static final String TYPE_FLAG_HOUSEIN = "houseIn";
    public static final String TYPE_FLAG_HOUSEOUT = "houseOut";
    //房产类型
    public static final String TYPE_FLAG_HOUSENAT = "houseNat";
    public static final String TYPE_FLAG_OVERSEAS = "overseas";
    //股票类型
    public static final String TYPE_FLAG_STOCK = "stock";
    /**
     * bizType, regType and investType are category keys. BUSINESS_TYPE_MAP below holds its own
     * label-to-code pairs and is not keyed by any of these strings.
     */
    public static final String TYPE_FLAG_BIZTYPE = "bizType";
    public static final String TYPE_FLAG_REGTYPE = "regType";
    public static final String TYPE_FLAG_INVESTTYPE = "investType";
    public static final String TYPE_FLAG_CURRENCY = "currency";
    public static final String TYPE_FLAG_MRGPSTSTA = "mrgPstSta";
    public static final String TYPE_FLAG_MRGCHGSIT = "mrgChgSit";
    //01-年度集中报告  02-即时报告  03-首次报告  04-辞职时报告  05-及时报告
    public static final String TYPE_FLAG_REPORTTYPE = "reportType";
    /* 填报版本
    01 - 中央组织部管理的干部
    02 - 中央组织部管理的国企正职及其他副厅级以上企业领导人员
    03 - 兼任上述两类人员的中央事业单位领导人员
    04 - 各省级党委管理的党政主要领导干部
    05 - 兼任中共XX省（区、市、州委）委委员、副省级以上市（州）委副书记的市（州）党政主要领导干部
    06 - 各省级党委管理的县（市、区、旗）党政主要领导干部
    07 - 各市（州）党委管理的党政主要领导干部
     */
    public static final String TYPE_FLAG_VERSION = "version";
    /**
     * locateArea and spouseSex are keys like the others. The CODE_MAP_ fields declared further
     * down are separate HashMaps and are not filled by anything in this class.
     */
    public static final String TYPE_FLAG_LOCATEAREA = "locateArea";
    public static final String TYPE_FLAG_SPOUSESEX = "spouseSex";
    public static final String TYPE_FLAG_SIGNCHECKTYPE= "signCheckType";
    public static final String TYPE_FLAG_UNSEALREASON = "unsealReason";
    //复核类型
    public static final String TYPE_FLAG_CHECKTYPE = "checkType";
    /**
     * feedback, deformConfirm and isContrast are keys for categories. isContrast and isCheck
     * resemble boolean names, but they are string keys, not flags.
     */
    public static final String TYPE_FLAG_FEEDBACK = "feedback";
    public static final String TYPE_FLAG_DEFORMCONFIRM = "deformConfirm";
    public static final String TYPE_FLAG_ISCONTRAST = "isContrast";
    //人员所在工作单位
    public static final String TYPE_FLAG_WORKUNIT = "workUnit";

    /*-----------------------定义用于判断信息是否填写完整的常量-----------------------------*/
    //信息填写完整性状态  0-不完整  1-完整
    public static final String INCOMPLETE = "0";
    /**
     * INCOMPLETE and COMPLETE are the strings "0" and "1", not numbers or booleans. A completeness
     * value held as the integer 1 does not equal COMPLETE until it is converted to the text "1".
     */
    public static final String COMPLETE = "1";

    /*------------------------------大数据排查拓展-----------------------------*/
    //人员是否上报过案件
    public static final String HAVE_CASE = "0";
    /**
     * The polarity here is the reverse of the change flags below. HAVE_CASE is "0" and NO_CASE is
     * "1", while HAVE_CHG is "1" and NO_CHG is "0". So "1" means opposite things depending on
     * which pair it is checked against.
     */
    public static final String NO_CASE = "1";

    /*-------------------基本情况标记--------------------*/
    public static final String HAVE_CHG = "1";
    /**
     * NO_CHG "0" is the same text as the chgFlag value written in every entry of the
     * REPORT_VERSION JSON strings. The code here only shares the text; it does not link the two.
     */
    public static final String NO_CHG = "0";

    /*-----------------------------------------------*/
    //导入数据，未核对
    public static final String INPUT_UNCHECK_CODE = "00";
    //导入数据，已核对
    public static final String INPUT_CHECK_CODE = "01";

    /*---------------登录操作类型--------------------*/
    public static final String LOGIN_OPERKIND = "8";


    /**
     *  private final SimpleDateFormat TIME_FORMAT          时间格式
     *  private final SimpleDateFormat DATE_FORMAT          日期格式
     *  private final SimpleDateFormat TIMENOCUT_FORMAT     时间格式,不带分隔符
     * */
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * These prototypes are instance fields rather than static ones, so they exist only on the
     * singleton, and no getter hands one out directly. SimpleDateFormat is lenient by default, so
     * parsing with any copy rolls an out-of-range field forward instead of failing; for example,
     * month 13 becomes month 1 of the next year.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Has no separators. A value formatted with it for a four-digit year is 14 digits: 4 for the
     * year and 2 each for month, day, hour, minute and second. Such values sort in time order when
     * compared as plain text.
     */
    private final SimpleDateFormat TIMENOCUT_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Returns a copy of the shared formatter on each call: SimpleDateFormat is not thread-safe, so
     * requests on other threads never format or parse through the same one. Changing the copy's
     * time zone, lenience or pattern changes nothing for other callers.
     */
    public SimpleDateFormat getTimeNoCutFormat() {
        // clone returns Object, hence the cast. The copy keeps the pattern, locale and time zone
        // the prototype was built with, which are the JVM defaults at the time the class
        // initialized.
        return (SimpleDateFormat) this.TIMENOCUT_FORMAT.clone();
    }
    /**
     * Uses the same cloning for the separated timestamp pattern. Its output for a four-digit year
     * is 19 characters. It is also the pattern string that GJAQB_CURRENT_DATE and GJAQB_EMPTY_DATE
     * pass to DateUtils.parse.
     */
    public SimpleDateFormat getTimeFormat() {
        return (SimpleDateFormat) this.TIME_FORMAT.clone();
    }
    /**
     * A date-only copy. Formatting with it drops the time of day and gives 10 characters, matching
     * the first ten characters of a getTimeFormat result. Parsing gives midnight. A full timestamp
     * string also parses, because parse(String) stops where the pattern ends and ignores the
     * trailing time text.
     */
    public SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.DATE_FORMAT.clone();
    }

//人员基本信息
    public static final String CURRENT_USER = "userInfo";
    /**
     * Equals String.class.getName(), so a class name obtained from reflection on a String-typed
     * member matches it with equals. A primitive or other type's name never matches.
     */
    public static final String STRING_TYPE = "java.lang.String";
    /**
     * A single exact path, including its leading application segment. An equality check matches
     * only this text, so the same path with a different prefix or a trailing slash is treated as a
     * different path.
     */
    public static final String ALLOW_URI = "/personalMatters/login/userLogin.do";
    /**
     * Display labels in Chinese, compared as whole strings. They are unrelated to the houseIn and
     * houseOut keys above even though the constant names mirror them.
     */
    public static final String STRING_HOUSEIN = "房产来源";
    public static final String STRING_HOUSEOUT = "房产去向";

    //报告填报菜单标识
    public static final String MODULE_REPORT = "report";
    //系统管理菜单标识
    public static final String MODULE_SYSTEM = "system";
    //数据统计菜单标识
    public static final String MODULE_STATISTICS = "statistics";
    //数据排查菜单标识
    public static final String MODULE_CHECK = "check";

    //复核权限id
    public static final String REVIEW_AUTH_ID = "3";

    //版本  01 - 中央组织部管理的干部
    public static final String VERSION_CENTRAL_ORG = "01";
    //版本  02 - 中央组织部管理的国企正职及其他副厅级以上企业领导人员
    public static final String VERSION_CENTRAL_CADRE = "02";
    //版本  03 - 兼任上述两类人员的中央事业单位领导人员
    public static final String VERSION_CENTRAL_UNIT = "03";
    //版本  04 - 各省级党委管理的党政主要领导干部
    public static final String VERSION_PROVINCE_CADRE = "04";
    //版本  05 - 兼任中共XX省（区、市、州委）委委员、副省级以上市（州）委副书记的市（州）党政主要领导干部
    public static final String VERSION_PROVINCE_UNIT = "05";
    //版本  06 - 各省级党委管理的县（市、区、旗）党政主要领导干部
    public static final String VERSION_RE_PROVINCE_CADRE = "06";
    //版本  07 - 各市（州）党委管理的党政主要领导干部
    public static final String VERSION_MUNICIPALITY_CADRE = "07";

    //与本人关系常量
    //本人
    public static final String RELATION_SELF = "01";
    /**
     * Relation codes are two-digit text, so an int must be zero-padded before comparing.
     * String.valueOf(4) gives "4", which never equals SON's "04".
     */
    public static final String SON = "04";
    public static final String DAUGHTER = "05";
    /**
     * DAUGHTER_IN_LOW and SON_IN_LOW keep this spelling. Their values "06" and "07" also belong to
     * VERSION_RE_PROVINCE_CADRE and VERSION_MUNICIPALITY_CADRE, so a bare code cannot tell the
     * categories apart.
     */
    public static final String DAUGHTER_IN_LOW = "06";
    public static final String SON_IN_LOW = "07";

    /**
     * REGTYPECUNXU shares the value "01" with RELATION_SELF, TXZPASSPORT, VERSION_CENTRAL_ORG and
     * TYPEFLAG_COLUMN. A check against it is meaningful only when the value being tested is
     * already known to be a registration-type code.
     */
    public static final String REGTYPECUNXU = "01";

    //护照、通行证
    public static final String HZPASSPORT = "05";
    /**
     * HZPASSPORT is declared first with "05", and TXZPASSPORT after it with "01". Rely on the
     * constant names rather than on declaration order or numeric size. Note that "05" is also
     * DAUGHTER's code.
     */
    public static final String TXZPASSPORT = "01";

    //系统编码格式
    public static final String SYSTEM_ENCODING = "UTF-8";

    //用于创建存放电子报告数据解密后内容的临时目录
    public static final String CHECK_DATA_FOLDER = "checkData";
    /**
     * These are bare folder names with no path separators, so each must be joined onto a parent
     * directory. All the folder names in this block are distinct, which keeps features from
     * sharing a directory; keep that true when adding one.
     */
    public static final String ENCRYPT_CHECK_FOLDER = "encryptCheck";
    public static final String EXPORT_MAJOR_DATA = "exportMajorData";
    /**
     * EXPORT_RESULT_DATA's value ("checkResult") does not match its constant name. Search for the
     * value text as well as the name when tracing where this folder is created or read.
     */
    public static final String EXPORT_RESULT_DATA = "checkResult";
   //用于创建存放统计数据的临时目录
    public static final String REPORT_DATA_FOLDER = "static";
    //导出专业数据用于生成excel的临时目录
    public static final String EXCEL_FOLDER = "excel";
    /**
     * exportFive and exportNine are two different folder names. Output written under one therefore
     * never lands in the other, even when both exports use the same parent directory.
     */
    public static final String EXPORT_FIVE_FOLDER = "exportFive";
    public static final String EXPORT_NINE_FOLDER = "exportNine";
    //导入数据暂存目录
    public static final String IMPORT_DATA = "importData";
    public static final String EXPORT_ENCRYPTION_ZIP = "encryptionZip";
    public static final String YM_IMAGE = "ymImage";
    /**
     * checkTax is a prefix of checkTaxWord. Matching folder names by prefix or startsWith would
     * catch both, while equals tells them apart.
     */
    public static final String CHECK_TAX_DATA_FOLDER = "checkTax";
    public static final String CHECK_TAX_WORD_FOLDER = "checkTaxWord";
    //临时目录
    public static final String DATAMIGRATION_TEMP_FOLDER = "DataMigrationTEMP";

  /*--------------------------------如实比对规则-----------------------------------------------------*/
    //相同
    public static String ALL_SAME = "1";
    //基本一致
    public static String BASIC_SAME = "2";
    //不同
    public static String DIFFERENT = "3";

    /**
     * These labels, like the comparison codes above them, are public static and not final. Any
     * class can reassign them at run time, and every later reader then sees the new text.
     */
    public static String ALL_SAME_TEXT = "如实报告";
    public static String BASIC_SAME_TEXT = "基本一致";
    public static String RENGONG_TEXT = "此项需人工比对";
    public static String DOUBT_TEXT = "婚姻情况存疑";

    /*-----------------------本期修改及承前事项 层级标志------------------TYPEFLAG_COLUMN-列，TYPEFLAG_ROW-行--------------*/
    public static String TYPEFLAG_COLUMN = "01";
    /**
     * TYPEFLAG_ROW "02" and TYPEFLAG_COLUMN "01" are two-digit text, while the level flags below
     * are single digits. Comparing "1" with "01" is false under equals.
     */
    public static String TYPEFLAG_ROW = "02";

    /**
     * LEVELFLAG_FIRST through LEVELFLAG_THIRD run "1" to "3" as text. Comparing them with
     * compareTo orders them correctly only while every level stays a single digit; "10" would sort
     * before "2".
     */
    public static String LEVELFLAG_FIRST = "1";
    public static String LEVELFLAG_SECOND = "2";
    public static String LEVELFLAG_THIRD = "3";

    /*-------------------标志位------------------*/
    public static String DELFLAG_ZERO = "0";
    /**
     * DELFLAG_ZERO and DELFLAG_ONE are the texts "0" and "1". They are not final, so a
     * reassignment anywhere changes what every delete-flag comparison uses.
     */
    public static String DELFLAG_ONE = "1";

    /*缓存key*/
    public static String S_CODE_CACHE_KEY="sysCode";

    /*初始操作日期时间值*/
    public static long timeMillis = 0L;

    /*-----------------------抽查比例----------------*/
    public static Double EXTRACTION_RATE = 0.1;

    /**
     * INTEGRITY and INTEGRITY_CHANGE are boxed Integers and not final. Assigning one to an int
     * unboxes it, which throws NullPointerException if the field has been set to null.
     */
    public static Integer INTEGRITY=21;

    /**
     * Compare boxed values with equals or intValue. Using == on two Integer objects compares
     * references, and it only happens to work for values the Integer cache holds, which by default
     * is -128 through 127.
     */
    public static Integer INTEGRITY_CHANGE=12;

    /**
     * Builds a new ArrayList on each call holding the single element -1, so the caller gets a list
     * of size 1. Changes to one returned list do not affect later calls. The semicolon after the
     * method body is an empty declaration and has no effect.
     */
    public static List<Integer> O_LIST(){
        List<Integer> O_LIST=new ArrayList<Integer>();
        O_LIST.add(-1);
        return O_LIST;
    };
/*-------------------------------系统代码-----------------------*/
    //工作单位性质
    public static Map<String, String> CODE_MAP_UNITTYPE = new HashMap<String, String>();
    //职务层次
    public static Map<String, String> CODE_MAP_JOBLEVEL = new HashMap<String, String>();
    //政治面貌
    public static Map<String, String> CODE_MAP_POLITIC = new HashMap<String, String>();
    //是否在职
    public static Map<String, String> CODE_MAP_ONJOB = new HashMap<String, String>();
    //性别
    public static Map<String, String> CODE_MAP_SEX = new HashMap<String, String>();
    //报告类型
    public static Map<String, String> CODE_MAP_REPORTTYPE = new HashMap<String, String>();
    //所属区域
    public static Map<String, String> CODE_MAP_LOCATEAREA = new HashMap<String, String>();
    //职级
    public static Map<String, String> CODE_MAP_RANK = new HashMap<String, String>();


 /*---------------------经营类型------------------------*/
 public static final Map<String,String> BUSINESS_TYPE_MAP = new ImmutableMap.Builder<String,String>()
         .put("个体工商户","01")
         .put("个人独资企业","02")
         .put("合伙企业","03")
         .put("其他","04")
         .put("股份有限公司","05")
         .put("有限责任公司","06")
         .put("国（境）外企业","07").build();



 /*-------------------配偶子女情况------------------*/
 public static final String TYPE_LEADER = "0";
 /**
  * TYPE_LEADER is "0" and TYPE_SPOUSE is "1". Any other text matches neither constant, so a check
  * written as "not leader" also accepts values that are not "1".
  */
 public static final String TYPE_SPOUSE= "1";

/*--------------------报告文件后缀名------------------*/
 public static final String REPORT_DATA_FILE_SUFFIX = ".oxx";

 /*--------------------报告文件中的 代码RDM: EDITOR_DATA_FILE_CODE 用于辨别填报生成或者发送的文件 id: EDITOR_ID --------*/
 public static final String EDITOR_DATA_FILE_CODE = "5";
 public static final String EDITOR_ID = "0000000000000000000000";

 /*----------------------------逗号--------------------*/
 public static final String CN_COMMA = "，";
 /**
  * EN_COMMA is the ASCII comma and CN_COMMA the full-width one; they are different characters.
  * Splitting text on only one leaves pieces joined by the other together: "a，b" split on EN_COMMA
  * stays one piece.
  */
 public static final String EN_COMMA = ",";


 /*-------------------配偶子女及本人的婚恋情况---------------------*/
 public static final String INTER_MARST_GO = "与港澳居民通婚";
 /**
  * The 通婚 wordings in INTER_MARST_GO and INTER_MARST_TW are not keys of INTER_MARST_MAP, which
  * uses the 结婚 wordings of the _NEW constants. INTER_MARST_MAP.get(INTER_MARST_GO) returns null,
  * while get(INTER_MARST_GO_NEW) returns "01".
  */
 public static final String INTER_MARST_TW = "与台湾居民通婚";
 /**
  * INTER_MARST_GO_NEW and INTER_MARST_TW_NEW equal the first two keys of INTER_MARST_MAP character
  * for character. Looking them up yields "01" and "02".
  */
 public static final String INTER_MARST_GO_NEW = "与港澳居民结婚";
 public static final String INTER_MARST_TW_NEW = "与台湾居民结婚";
 /**
  * Equals the third key of INTER_MARST_MAP, so a lookup with it yields "03". The text uses the
  * full-width enumeration comma, so a version typed with an ASCII comma finds nothing.
  */
 public static final String INTER_MARST_LYSO= "离异、丧偶等";
 /**
  * Maps label text to code, the opposite direction of REPORT_TYPE_MAP. Guava keeps insertion
  * order, so iteration yields "01", "02" and "03" in turn. A null key or value makes put throw,
  * and a duplicate key makes build throw; either one fails class initialization.
  */
 public static final Map<String,String> INTER_MARST_MAP = new ImmutableMap.Builder<String,String>()
         .put("与港澳居民结婚","01")
         .put("与台湾居民结婚","02")
         .put("离异、丧偶等","03").build();

 /*-----------------超级管理员id--------------------*/
 public static String ADMINID = "0953537b4ae27537641c00";

  /*-------------------国家安全部单位id-----------------*/
  public static final String GJAQB_UNIT_ID = "000013135";

  /**
   * Computed once during class initialization. The year Calendar reports at that moment is joined
   * with the fixed month-day-time suffix and parsed with the TIME_FORMAT pattern. The year
   * therefore stays fixed for the life of the loaded class, and the field is not final, so code
   * can reassign it.
   */
  public static Date GJAQB_CURRENT_DATE = DateUtils.parse(Calendar.getInstance().get(Calendar.YEAR)+"-06-01 00:00:00","yyyy-MM-dd HH:mm:ss");
  /**
   * A fixed Date parsed once from a constant string in the same pattern. Date is mutable and this
   * field is shared, so calling setTime on it, or reassigning the field, changes the value every
   * reader sees.
   */
  public static Date GJAQB_EMPTY_DATE = DateUtils.parse("1900-01-01 00:00:00","yyyy-MM-dd HH:mm:ss");


    /**
     * HA_UNIT_ID and GJAQB_UNIT_ID are text with leading zeros. Converting either to a number
     * drops those zeros, and the result no longer equals the original string.
     */
    public static final String HA_UNIT_ID = "005184005";

  /*--------------------统计单位数量-------------------*/
    public static final int UNIT_SUM=9;

    /**
     * MODULE_SUM and MODULE_SUM_OLD, like every static final primitive or String initialized with
     * a literal here, are compile-time constants. Java copies their values into classes that use
     * them, so changing one requires recompiling those classes too.
     */
    public static final int MODULE_SUM=5;

    /**
     * MODULE_SUM_OLD is one less than MODULE_SUM. Code that chooses between them picks a count,
     * not an index, so a loop over either should run from 0 to the chosen value minus one.
     */
    public static final int MODULE_SUM_OLD=4;

    /*分库模块名称*/
    public static final String FENKU_MODULE_NAME = "moduleVersionUpGrade";

    //事项标识和表字段对应，全局使用，禁止修改
    public static final Map<String,String> CMP_BASIC = new ImmutableMap.Builder<String,String>()
            .put("BodyStatus","BodyStatus").put("AbroadNo","Passport").put("Abroad","abroad").put("PassportNo","Pass").put("Passport","Exit")
            .put("IntermarryFs","Intermarry").put("IntermarryHmt","Gensmarry").put("Emigrate","Emigrate").put("StationedAbroad","Unemigrate")
            .put("ForeignHonor", "ForeignHonor").put("ForeignPublication", "ForeignPublication")
            .put("Employ","Employ").put("Criminal","Criminal").put("Income","Income").put("House","House")
            .put("Stock","Stock").put("Fund","Fund").put("Insurance","Insurance").put("Business","Business")
            .put("OverseasDeposit","OverseasDeposit").put("OverseasInvest","OverseasInvest")
            .put("AgencyBusiness","AgencyBusiness").put("StockBusiness","StockBusiness")
            //国外房产  国外股票 国外基金 国外保险
            .put("OverseasHouse","OverseasHouse").put("OverseasStock","OverseasStock").put("OverseasFund","OverseasFund").put("OverseasInsurance","OverseasInsurance")
            .build();

    //解析导入excel的头对应字段
    public static final Map<String, Object> STOCK_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    // Uses double-brace initialization: an anonymous HashMap subclass whose
                    // initializer block runs these puts once, while the outer map is built.
                    // ImmutableMap freezes only the outer entries. This inner map stays mutable
                    // through get("column"), and a change made by one caller is seen by every
                    // other.
                    put("持有人姓名","name");
                    put("称谓","relationText");
                    put("股票代码","stockCode");
                    put("股票名称","stockName");
                    put("持股数量","quantity");
                    // Keys must match header text exactly, including full-width parentheses. A
                    // header typed with ASCII parentheses is a different string, so a lookup by it
                    // returns null.
                    put("填报前一交易日市值（万元）", "marketValue");
                }
            }).build();

    /**
     * Uses the same layout values as the stock sheet: titlerow 0, startrow 1, startcol 0, sheetnum
     * 0. Data therefore begins on the row right after the title row, in sheet index 0 and column
     * index 0. The layout values are boxed Integers stored as Object, so readers must cast them.
     */
    public static final Map<String, Object> FUND_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("持有人姓名","name");
                    // The domestic sheets map the relation header to relationText, while the three
                    // overseas product sheets map the same header to relation. Code reading this
                    // field must use the name that belongs to its layout.
                    put("称谓","relationText");
                    put("基金代码","fundCode");
                    put("基金名称","fundName");
                    // Fund share maps to share here but to quantity in OVERSEAS_FUND_EXCEL. The
                    // same header feeds different field names depending on the layout chosen.
                    put("基金份额","share");
                    // The header says net value (净值), but the field name is marketValue, the same
                    // as the stock sheet. Both use the unit label （万元） with full-width
                    // parentheses.
                    put("填报前一交易日净值（万元）", "marketValue");
                }
            }).build();

    /**
     * Has the same four layout values. The holder header differs from the stock and fund sheets
     * (投保人姓名 rather than 持有人姓名), yet it maps to the same field name, name.
     */
    public static final Map<String, Object> INSURANCE_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("投保人姓名","name");
                    put("称谓","relationText");
                    // Here the product name maps to insuranceName and the policy number to
                    // insuranceCode. The overseas insurance layout maps the same two headers to
                    // productName and productCode instead.
                    put("保险产品全称","insuranceName");
                    put("保单号","insuranceCode");
                    put("保险公司名称","insuranceCo");
                    // The header contains the enumeration comma 、 and full-width parentheses, and
                    // must match character for character. Its field, premium, differs from the
                    // overseas layout's investment.
                    put("累计缴纳保费、投资金（万元）", "premium");
                }
            }).build();
    /**
     * Has eight columns, against six for the domestic stock sheet, adding country and currency. It
     * uses productCode and productName instead of stock-specific names.
     */
    public static final Map<String, Object> OVERSEAS_STOCK_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("持有人姓名","name");
                    // Maps to relation, not relationText as in the domestic stock sheet.
                    put("称谓", "relation");
                    put("股票代码","productCode");
                    put("股票名称","productName");
                    put("国家（地区）","country");
                    put("持股数量","quantity");
                    put("币种", "currency");
                    // The unit label here is （万）, not （万元）. A header copied from the domestic
                    // stock sheet therefore would not match this key.
                    put("填报前一交易日市值（万）","marketValue");
                }
            }).build();
    /**
     * Has the same layout values and the same eight-column shape as the overseas stock sheet, with
     * fund headers in place of stock headers.
     */
    public static final Map<String, Object> OVERSEAS_FUND_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("持有人姓名","name");
                    put("称谓","relation");
                    put("基金代码","productCode");
                    put("基金名称","productName");
                    put("国家（地区）","country");
                    // Fund share maps to quantity here, matching the overseas stock sheet, whereas
                    // the domestic fund sheet uses share.
                    put("基金份额","quantity");
                    put("币种","currency");
                    put("填报前一交易日净值（万）", "marketValue");
                }
            }).build();
    /**
     * Has the same layout values. Policy and company columns use the product-prefixed names shared
     * by the other overseas layouts.
     */
    public static final Map<String, Object> OVERSEAS_INSURANCE_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("投保人姓名","name");
                    put("称谓", "relation");
                    put("保险产品全称","productName");
                    put("保单号","productCode");
                    put("国家（地区）","country");
                    // The insurer name maps to productCompany. The domestic insurance sheet maps
                    // the same header text to insuranceCo.
                    put("保险公司名称","productCompany");
                    put("币种", "currency");
                    // Its field is investment, while the domestic insurance layout sends the same
                    // kind of header to premium. The unit label is （万）.
                    put("累计缴纳保费、投资金（万）", "investment");
                }
            }).build();
    /**
     * Has the same layout values. The owner header is 产权人姓名, and this layout has no relation
     * column, unlike the other asset sheets.
     */
    public static final Map<String, Object> OVERSEAS_HOUSE_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("产权人姓名","name");
                    put("来源","source");
                    put("国家（地区）","country");
                    put("具体地址","address");
                    put("面积（平方米）","area");
                    // The purchase time header carries year and month. Its field name ends in
                    // Text, which sets it apart from date-named fields such as givenDate.
                    put("购买时间（年月）", "tradeTimeText");
                    put("币种","currency");
                    // The price header uses the （万） unit label and maps to totalPrice.
                    put("交易价格（万）","totalPrice");
                }
            }).build();
    /**
     * Has seven columns with no person-name or relation column. Every header is a descriptive
     * field of the honor itself.
     */
    public static final Map<String, Object> HONOR_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("名称","honorName");
                    put("类别","honorType");
                    put("给予时间","givenDate");
                    put("给予缘由","givenReason");
                    put("机构（组织）","organName");
                    // The header 所在国家（地区） maps to region here but to publishCountry in the
                    // publication layout. The field a header feeds is set by the layout, not by
                    // the header text alone.
                    put("所在国家（地区）","region");
                    put("备注","remark");
                }
            }).build();
    /**
     * The constant's name is spelled PUBLICTION_EXCEL; refer to it by that exact name. It has the
     * same layout values as the others.
     */
    public static final Map<String, Object> PUBLICTION_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("类型","publType");
                    put("文章（著作）名称","publName");
                    // The publication time header maps to publishDate. The honor layout names its
                    // date field givenDate, so date handling cannot assume a single field name.
                    put("发表（出版）时间","publishDate");
                    put("发表刊物（出版机构）","publishAgency");
                    put("所在国家（地区）","publishCountry");
                    put("所属学科领域", "subjectDomain");
                }
            }).build();

    /**
     * 数字化档案信息导入表：年度、姓名、身份证号、工作单位、职务、报告类型（代码）。
     */
    public static final Map<String, Object> DIGITAL_INFO_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    put("年度","year");
                    put("姓名","name");
                    put("身份证号","idCard");
                    put("工作单位","workUnit");
                    put("职务","position");
                    // The report type cell maps to reportType. The REPORT_TYPE_MAP codes are
                    // two-digit text, so a value must be in a form like "02" to be found there.
                    put("报告类型","reportType");
                }
            }).build();

    /**
     * 查找人员导入表：姓名、身份证号。
     */
    public static final Map<String, Object> FIND_PERSON_EXCEL = new ImmutableMap.Builder<String, Object>()
            .put("titlerow",0)
            .put("startrow",1)
            .put("startcol",0)
            .put("sheetnum",0)
            .put("column",new HashMap<String, String>(){
                {
                    // Has the same layout values. These two headers map to the same field names as
                    // the first two person columns of DIGITAL_INFO_EXCEL, name and idCard.
                    put("姓名","name");
                    put("身份证号","idCard");
                }
            }).build();

    /**
     * Maps code to label. get("06") returns null because only "01" through "05" are present, and
     * iteration follows insertion order from "01" to "05". BUSINESS_TYPE_MAP and INTER_MARST_MAP
     * go the other way, from label to code.
     */
    public static final Map<String, String> REPORT_TYPE_MAP = new ImmutableMap.Builder<String, String>()
            .put("01", "年度集中报告")
            .put("02", "即时报告")
            .put("03", "首次报告")
            .put("04", "辞职时报告")
            .put("05", "及时报告")
            .build();

    //摄像头服务url
    public static final String CAMERA_SERVICE_URL = "http://127.0.0.1:38088/param=get";
    /**
     * CAMERA_SERVICE_COLUMN and CAMERA_SERVICE_PARAM are plain name strings kept beside the camera
     * service address. Nothing in this class combines them with it.
     */
    public static final String CAMERA_SERVICE_COLUMN = "type";
    public static final String CAMERA_SERVICE_PARAM = "serial_number";

    //按照单位归属导出的名称
    public static final Map<String, String> UNITTYPE_OTN = new ImmutableMap.Builder<String, String>()
            .put("党政机关","党政机关人员")
            .put("参公事业单位","参公事业单位人员")
            .put("非参公事业单位（不含高校）","非参公事业单位（不含高校）人员")
            .put("高校","高校人员")
            .put("参公人民团体","参公人民团体人员")
            .put("非参公人民团体","非参公人民团体人员")
            .put("国有企业（不含金融机构）","国有企业（不含金融机构）人员")
            .put("金融机构","金融机构人员")
            .build();

    //统计版本代码
    public static final Map<String, String> REPORT_VERSION = new ImmutableMap.Builder<String, String>()
            .put("2023","[{\"group\": \"A\",\"code\": \"\",\"name\": \"基本情况\",\"fullName\": \"报告人基本情况\",\"incomplete\": \"isBasicinfoCmp\",\"typeFlag\": \"Basicinfo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"A\",\"code\": \"\",\"name\": \"家庭成员\",\"fullName\": \"家庭成员\",\"incomplete\": \"isSpouseCmp\",\"typeFlag\": \"Spouse\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"1\",\"name\": \"婚姻情况\",\"fullName\": \"1.本人的婚姻情况\",\"incomplete\": \"isMarriageCmp\",\"typeFlag\": \"Marriage\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"2\",\"name\": \"健康状况\",\"fullName\": \"2.本人的健康状况\",\"incomplete\": \"isBodyStatusCmp\",\"typeFlag\": \"BodyStatus\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"3\",\"name\": \"普通护照\",\"fullName\": \"3.本人持有普通护照的情况\",\"incomplete\": \"isAbroadNoCmp\",\"typeFlag\": \"AbroadNo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"3\",\"name\": \"出国情况\",\"fullName\": \"3.本人因私出国的情况\",\"incomplete\": \"isAbroadCmp\",\"typeFlag\": \"Abroad\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"4\",\"name\": \"出境证件\",\"fullName\": \"4.本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况\",\"incomplete\": \"isPassportNoCmp\",\"typeFlag\": \"PassportNo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"4\",\"name\": \"出境情况\",\"fullName\": \"4.本人因私往来港澳、台湾的情况\",\"incomplete\": \"isPassportCmp\",\"typeFlag\": \"Passport\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"5\",\"name\": \"从业情况\",\"fullName\": \"5.配偶、子女及其配偶的从业情况和职务情况\",\"incomplete\": \"isEmployCmp\",\"typeFlag\": \"Employ\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"6\",\"name\": \"移居国境外\",\"fullName\": \"6.配偶、子女及其配偶移居国（境）外的情况\",\"incomplete\": \"isEmigrateCmp\",\"typeFlag\": \"Emigrate\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"7\",\"name\": \"长住国境外\",\"fullName\": \"7.配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况\",\"incomplete\": \"isStationedAbroadCmp\",\"typeFlag\": \"StationedAbroad\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"8\",\"name\": \"留置刑事情况\",\"fullName\": \"8.配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况\",\"incomplete\": \"isCriminalCmp\",\"typeFlag\": \"Criminal\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"9\",\"name\": \"工资情况\",\"fullName\": \"9.本人的工资及各类奖金、津贴、补贴等情况（万元/全年）\",\"incomplete\": \"isSalaryCmp\",\"typeFlag\": \"Salary\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"10\",\"name\": \"劳务所得\",\"fullName\": \"10.本人从事讲学、写作、咨询、审稿、书画等劳务所得情况（万元/全年）\",\"incomplete\": \"isIncomeCmp\",\"typeFlag\": \"Income\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"11\",\"name\": \"境内房产\",\"fullName\": \"11.本人、配偶、共同生活的子女在境内的房产情况\",\"incomplete\": \"isHouseCmp\",\"typeFlag\": \"House\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"12\",\"name\": \"国境外不动产\",\"fullName\": \"12.本人、配偶、共同生活的子女在国（境）外的房产等不动产情况\",\"incomplete\": \"isOverseasHouseCmp\",\"typeFlag\": \"OverseasHouse\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"13\",\"name\": \"境内股票\",\"fullName\": \"13.本人、配偶、共同生活的子女境内持有股票的情况\",\"incomplete\": \"isStockCmp\",\"typeFlag\": \"Stock\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"14\",\"name\": \"国境外股票\",\"fullName\": \"14.本人、配偶、共同生活的子女国（境）外持有股票的情况\",\"incomplete\": \"isOverseasStockCmp\",\"typeFlag\": \"OverseasStock\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"15\",\"name\": \"境内基金\",\"fullName\": \"15.本人、配偶、共同生活的子女境内持有基金的情况\",\"incomplete\": \"isFundCmp\",\"typeFlag\": \"Fund\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"16\",\"name\": \"国境外基金\",\"fullName\": \"16.本人、配偶、共同生活的子女国（境）外持有基金的情况\",\"incomplete\": \"isOverseasFundCmp\",\"typeFlag\": \"OverseasFund\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"17\",\"name\": \"境内投资型保险\",\"fullName\": \"17.本人、配偶、共同生活的子女境内持有投资型保险的情况\",\"incomplete\": \"isInsuranceCmp\",\"typeFlag\": \"Insurance\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"18\",\"name\": \"国境外投资型保险\",\"fullName\": \"18.本人、配偶、共同生活的子女国（境）外持有投资型保险的情况\",\"incomplete\": \"isOverseasInsuranceCmp\",\"typeFlag\": \"OverseasInsurance\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"19\",\"name\": \"投资企业\",\"fullName\": \"19.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况\",\"incomplete\": \"isBusinessCmp\",\"typeFlag\": \"Business\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"20\",\"name\": \"投资有偿中介机构\",\"fullName\": \"20.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况\",\"incomplete\": \"isAgencyBusinessCmp\",\"typeFlag\": \"AgencyBusiness\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"21\",\"name\": \"投资私募股权基金\",\"fullName\": \"21.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况\",\"incomplete\": \"isStockBusinessCmp\",\"typeFlag\": \"StockBusiness\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"22\",\"name\": \"国境外存款\",\"fullName\": \"22.本人、配偶、共同生活的子女在国（境）外的存款情况\",\"incomplete\": \"isOverseasDepositCmp\",\"typeFlag\": \"OverseasDeposit\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"\",\"name\": \"其他事项\",\"fullName\": \"个人认为需要报告的其他事项\",\"incomplete\": \"isOtherMattersCmp\",\"typeFlag\": \"OtherMatters\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"外国人通婚\",\"fullName\": \"子女与外国人、无国籍人通婚的情况\",\"incomplete\": \"isIntermarryFsCmp\",\"typeFlag\": \"IntermarryFs\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"港澳台通婚\",\"fullName\": \"子女与港澳以及台湾居民通婚的情况\",\"incomplete\": \"isIntermarryHmtCmp\",\"typeFlag\": \"IntermarryHmt\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"国境外投资\",\"fullName\": \"本人、配偶、子女及其配偶在国（境）外的投资情况\",\"incomplete\": \"isOverseasInvestCmp\",\"typeFlag\": \"OverseasInvest\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"}]")
            .put("2023ZZB", "[{\"group\": \"A\",\"code\": \"\",\"name\": \"基本情况\",\"fullName\": \"报告人基本情况\",\"incomplete\": \"isBasicinfoCmp\",\"typeFlag\": \"Basicinfo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"A\",\"code\": \"\",\"name\": \"家庭成员\",\"fullName\": \"家庭成员\",\"incomplete\": \"isSpouseCmp\",\"typeFlag\": \"Spouse\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"1\",\"name\": \"婚姻情况\",\"fullName\": \"1.本人的婚姻情况\",\"incomplete\": \"isMarriageCmp\",\"typeFlag\": \"Marriage\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"2\",\"name\": \"健康状况\",\"fullName\": \"2.本人的健康状况\",\"incomplete\": \"isBodyStatusCmp\",\"typeFlag\": \"BodyStatus\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"3\",\"name\": \"普通护照\",\"fullName\": \"3.本人持有普通护照的情况\",\"incomplete\": \"isAbroadNoCmp\",\"typeFlag\": \"AbroadNo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"3\",\"name\": \"出国情况\",\"fullName\": \"3.本人因私出国的情况\",\"incomplete\": \"isAbroadCmp\",\"typeFlag\": \"Abroad\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"4\",\"name\": \"出境证件\",\"fullName\": \"4.本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况\",\"incomplete\": \"isPassportNoCmp\",\"typeFlag\": \"PassportNo\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"4\",\"name\": \"出境情况\",\"fullName\": \"4.本人因私往来港澳、台湾的情况\",\"incomplete\": \"isPassportCmp\",\"typeFlag\": \"Passport\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"5\",\"name\": \"国境外荣誉奖励等\",\"fullName\": \"5.本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况\",\"incomplete\": \"isForeignHonorCmp\",\"typeFlag\": \"ForeignHonor\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"6\",\"name\": \"国境外文章著作\",\"fullName\": \"6.本人在国（境）外发表文章、出版著作的情况\",\"incomplete\": \"isForeignPublicationCmp\",\"typeFlag\": \"ForeignPublication\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"7\",\"name\": \"从业情况\",\"fullName\": \"7.配偶、子女及其配偶的从业情况和职务情况\",\"incomplete\": \"isEmployCmp\",\"typeFlag\": \"Employ\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"8\",\"name\": \"移居国境外\",\"fullName\": \"8.配偶、子女及其配偶移居国（境）外的情况\",\"incomplete\": \"isEmigrateCmp\",\"typeFlag\": \"Emigrate\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"9\",\"name\": \"长住国境外\",\"fullName\": \"9.配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、学习、生活1年以上的情况\",\"incomplete\": \"isStationedAbroadCmp\",\"typeFlag\": \"StationedAbroad\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"B\",\"code\": \"10\",\"name\": \"留置刑事情况\",\"fullName\": \"10.配偶、子女及其配偶被监察机关留置或者被司法机关追究刑事责任情况\",\"incomplete\": \"isCriminalCmp\",\"typeFlag\": \"Criminal\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"11\",\"name\": \"工资情况\",\"fullName\": \"11.本人的工资及各类奖金、津贴、补贴等情况（万元/全年）\",\"incomplete\": \"isSalaryCmp\",\"typeFlag\": \"Salary\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"12\",\"name\": \"劳务所得\",\"fullName\": \"12.本人从事讲学、写作、咨询、审稿、书画等劳务所得情况（万元/全年）\",\"incomplete\": \"isIncomeCmp\",\"typeFlag\": \"Income\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"13\",\"name\": \"境内房产\",\"fullName\": \"13.本人、配偶、共同生活的子女在境内的房产情况\",\"incomplete\": \"isHouseCmp\",\"typeFlag\": \"House\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"14\",\"name\": \"国境外不动产\",\"fullName\": \"14.本人、配偶、子女及其配偶在国（境）外的房产等不动产情况\",\"incomplete\": \"isOverseasHouseCmp\",\"typeFlag\": \"OverseasHouse\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"15\",\"name\": \"境内股票\",\"fullName\": \"15.本人、配偶、共同生活的子女境内持有股票的情况\",\"incomplete\": \"isStockCmp\",\"typeFlag\": \"Stock\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"16\",\"name\": \"国境外股票\",\"fullName\": \"16.本人、配偶、子女及其配偶国（境）外持有股票的情况\",\"incomplete\": \"isOverseasStockCmp\",\"typeFlag\": \"OverseasStock\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"17\",\"name\": \"境内基金\",\"fullName\": \"17.本人、配偶、共同生活的子女境内持有基金的情况\",\"incomplete\": \"isFundCmp\",\"typeFlag\": \"Fund\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"18\",\"name\": \"国境外基金\",\"fullName\": \"18.本人、配偶、子女及其配偶国（境）外持有基金的情况\",\"incomplete\": \"isOverseasFundCmp\",\"typeFlag\": \"OverseasFund\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"19\",\"name\": \"境内投资型保险\",\"fullName\": \"19.本人、配偶、共同生活的子女境内持有投资型保险的情况\",\"incomplete\": \"isInsuranceCmp\",\"typeFlag\": \"Insurance\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"20\",\"name\": \"国境外投资型保险\",\"fullName\": \"20.本人、配偶、子女及其配偶国（境）外持有投资型保险的情况\",\"incomplete\": \"isOverseasInsuranceCmp\",\"typeFlag\": \"OverseasInsurance\",\"copyFlag\": \"2\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"21\",\"name\": \"投资企业\",\"fullName\": \"21.配偶、子女及其配偶投资的企业情况或者担任高级职务的企业情况\",\"incomplete\": \"isBusinessCmp\",\"typeFlag\": \"Business\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"22\",\"name\": \"投资有偿中介机构\",\"fullName\": \"22.配偶、子女及其配偶开办的有偿社会中介和法律服务机构情况或者从事有偿社会中介和法律服务的机构情况\",\"incomplete\": \"isAgencyBusinessCmp\",\"typeFlag\": \"AgencyBusiness\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"23\",\"name\": \"投资私募股权基金\",\"fullName\": \"23.配偶、子女及其配偶投资的私募股权投资基金、私募股权投资基金管理人的情况或者担任高级职务的基金管理人情况\",\"incomplete\": \"isStockBusinessCmp\",\"typeFlag\": \"StockBusiness\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"24\",\"name\": \"国境外存款\",\"fullName\": \"24.本人、配偶、子女及其配偶在国（境）外的存款情况\",\"incomplete\": \"isOverseasDepositCmp\",\"typeFlag\": \"OverseasDeposit\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"\",\"name\": \"其他涉外事项\",\"fullName\": \"其他涉外事项\",\"incomplete\": \"isAbroadMattersCmp\",\"typeFlag\": \"AbroadMatters\",\"copyAble\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"C\",\"code\": \"\",\"name\": \"其他事项\",\"fullName\": \"个人认为需要报告的其他事项\",\"incomplete\": \"isOtherMattersCmp\",\"typeFlag\": \"OtherMatters\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"外国人通婚\",\"fullName\": \"子女与外国人、无国籍人通婚的情况\",\"incomplete\": \"isIntermarryFsCmp\",\"typeFlag\": \"IntermarryFs\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"港澳台通婚\",\"fullName\": \"子女与港澳以及台湾居民通婚的情况\",\"incomplete\": \"isIntermarryHmtCmp\",\"typeFlag\": \"IntermarryHmt\",\"copyFlag\": \"1\",\"chgFlag\": \"0\"},{\"group\": \"discard\",\"code\": \"（停用）\",\"name\": \"国境外投资\",\"fullName\": \"本人、配偶、子女及其配偶在国（境）外的投资情况\",\"incomplete\": \"isOverseasInvestCmp\",\"typeFlag\": \"OverseasInvest\",\"copyFlag\": \"0\",\"chgFlag\": \"0\"}]")
            .build();

    //五年事项对应,endwith=flag，不能修改
    public static final Map<String, String> MATTER_FLAG_CONVERT = new ImmutableMap.Builder<String, String>()
            .put("0", "Basicinfo").put("spouse","Spouse").put("1", "Marriage").put("2-1", "AbroadNo").put("2-2", "Abroad")
            .put("3-1", "PassportNo").put("3-2", "Passport").put("4", "IntermarryFs").put("5","IntermarryHmt").put("6-1", "Emigrate")
            .put("6-2", "StationedAbroad").put("7", "Employ").put("8", "Criminal").put("9", "Salary").put("10", "Income").put("11", "House")
            .put("12-1", "Stock").put("12-2", "Fund").put("12-3", "Insurance").put("13", "Business").put("13-1", "Business")
            .put("13-2", "AgencyBusiness").put("13-3", "StockBusiness").put("14-1", "OverseasDeposit").put("14-2", "OverseasInvest")
            .put("15","AbroadMatters").put("16","OtherMatters").build();

    //意见报告code对应的type_flag，通过报告人信息封装sql，不能修改
    public static final Map<String, String> TYPE_FLAG_CONVERT = new ImmutableMap.Builder<String, String>()
            .put("9", "Salary").put("10", "Income").put("11-1", "House").put("11-2", "House").put("12-1", "Stock")
            .put("12-2", "Fund").put("12-3", "Insurance").put("13-1", "Business").put("13-2", "AgencyBusiness").put("13-3.1", "StockBusiness")
            .put("13-3.2", "StockBusiness").put("14-1", "OverseasDeposit").build();


    //批量导出word报告事项code转义 标志看码表MAT_CODETOSTRUCT MAT_STRUCT MAT_CODE,path对应filename，一旦指定，不能修改
    public static final Map<String, String> REPORT_ITEM_LIST = new ImmutableMap.Builder<String, String>()
            .put("2023", "[{\"index\": \"1\" ,\"code\": \"MATPAGE\",\"name\": \"封面至目录\",\"typeFlag\": [\"CoverIndex\"],\"page\": [1,2,3]},{\"index\": \"2\" ,\"code\": \"MAT00\"  ,\"name\": \"基本情况\",\"typeFlag\": [\"Basicinfo\"],\"page\": [4]},{\"index\": \"3\" ,\"code\": \"MAT01\"  ,\"name\": \"1婚姻情况\",\"typeFlag\": [\"Marriage\"],\"page\": [4]},{\"index\": \"4\" ,\"code\": \"MAT02\"  ,\"name\": \"2健康状况\",\"typeFlag\": [\"BodyStatus\"],\"page\": [5]},{\"index\": \"5\" ,\"code\": \"MAT03\"  ,\"name\": \"3护照及出国\",\"typeFlag\": [\"AbroadNo\",\"Abroad\"],\"page\": [5]},{\"index\": \"6\" ,\"code\": \"MAT04\"  ,\"name\": \"4通行证及出境\",\"typeFlag\": [\"PassportNo\",\"Passport\"],\"page\": [6]},{\"index\": \"7\" ,\"code\": \"MAT05\"  ,\"name\": \"5从业情况\",\"typeFlag\": [\"Employ\"],\"page\": [6,7,8]},{\"index\": \"8\" ,\"code\": \"MAT06\"  ,\"name\": \"6移居国境外\",\"typeFlag\": [\"Emigrate\"],\"page\": [8]},{\"index\": \"9\" ,\"code\": \"MAT07\"  ,\"name\": \"7长住国境外\",\"typeFlag\": [\"StationedAbroad\"],\"page\": [9]},{\"index\": \"10\",\"code\": \"MAT08\"  ,\"name\": \"8留置刑事情况\",\"typeFlag\": [\"Criminal\"],\"page\": [9]},{\"index\": \"11\",\"code\": \"MAT09\"  ,\"name\": \"9工资情况\",\"typeFlag\": [\"Salary\"],\"page\": [10]},{\"index\": \"12\",\"code\": \"MAT10\"  ,\"name\": \"10劳务所得\",\"typeFlag\": [\"Income\"],\"page\": [10]},{\"index\": \"13\",\"code\": \"MAT11\"  ,\"name\": \"11境内房产\",\"typeFlag\": [\"House\"],\"page\": [10,11]},{\"index\": \"14\",\"code\": \"MAT12\"  ,\"name\": \"12国境外不动产\",\"typeFlag\": [\"OverseasHouse\"],\"page\":[12]},{\"index\": \"15\",\"code\": \"MAT13\"  ,\"name\": \"13境内股票\",\"typeFlag\": [\"Stock\"],\"page\": [12,13]},{\"index\": \"16\",\"code\": \"MAT14\"  ,\"name\": \"14国境外股票\",\"typeFlag\": [\"OverseasStock\"],\"page\": [13]},{\"index\": \"17\",\"code\": \"MAT15\"  ,\"name\": \"15境内基金\",\"typeFlag\": [\"Fund\"],\"page\": [14]},{\"index\": \"18\",\"code\": \"MAT16\"  ,\"name\": \"16国境外基金\",\"typeFlag\": [\"OverseasFund\"],\"page\": [15]},{\"index\": \"19\",\"code\": \"MAT17\"  ,\"name\": \"17境内投资型保险\",\"typeFlag\": [\"Insurance\"],\"page\": [15,16]},{\"index\": \"20\",\"code\": \"MAT18\"  ,\"name\": \"18国境外投资型保险\",\"typeFlag\": [\"OverseasInsurance\"],\"page\": [16]},{\"index\": \"21\",\"code\": \"MAT19\"  ,\"name\": \"19投资企业\",\"typeFlag\": [\"Business\"],\"page\": [17,18]},{\"index\": \"22\",\"code\": \"MAT20\"  ,\"name\": \"20投资有偿中介机构\",\"typeFlag\": [\"AgencyBusiness\"],\"page\": [19]},{\"index\": \"23\",\"code\": \"MAT21\"  ,\"name\": \"21投资私募股权基金\",\"typeFlag\": [\"StockBusiness\"],\"page\": [20]},{\"index\": \"24\",\"code\": \"MAT22\"  ,\"name\": \"22国境外存款\",\"typeFlag\": [\"OverseasDeposit\"],\"page\": [21]},{\"index\": \"25\",\"code\": \"MAT00QT\",\"name\": \"其他事项\",\"typeFlag\": [\"OtherMatters\"],\"page\": [22]},{\"index\": \"26\",\"code\": \"MAT00FJ\",\"name\": \"其他附件\",\"typeFlag\": [\"Annex\"],\"page\": [23]}]")
            .put("2023ZZB", "[{\"index\": \"1\" ,\"code\": \"MATPAGE\",\"name\": \"封面至目录\",\"typeFlag\": [\"CoverIndex\"],\"page\": [1,2,3]},{\"index\": \"2\" ,\"code\": \"MAT00\"  ,\"name\": \"基本情况\",\"typeFlag\": [\"Basicinfo\"],\"page\": [4]},{\"index\": \"3\" ,\"code\": \"MAT01\"  ,\"name\": \"1婚姻情况\",\"typeFlag\": [\"Marriage\"],\"page\": [4]},{\"index\": \"4\" ,\"code\": \"MAT02\"  ,\"name\": \"2健康状况\",\"typeFlag\": [\"BodyStatus\"],\"page\": [5]},{\"index\": \"5\" ,\"code\": \"MAT03\"  ,\"name\": \"3护照及出国\",\"typeFlag\": [\"AbroadNo\",\"Abroad\"],\"page\": [5]},{\"index\": \"6\" ,\"code\": \"MAT04\"  ,\"name\": \"4通行证及出境\",\"typeFlag\": [\"PassportNo\",\"Passport\"],\"page\": [6]},{\"index\": \"7\" ,\"code\": \"MAT05\"  ,\"name\": \"5国境外荣誉奖励等\",\"typeFlag\": [\"ForeignHonor\"],\"page\": [6]},{\"index\": \"8\" ,\"code\": \"MAT06\"  ,\"name\": \"6国境外文章著作\",\"typeFlag\": [\"ForeignPublication\"],\"page\": [7]},{\"index\": \"9\" ,\"code\": \"MAT07\"  ,\"name\": \"7从业情况\",\"typeFlag\": [\"Employ\"],\"page\": [7,8,9]},{\"index\": \"10\",\"code\": \"MAT08\"  ,\"name\": \"8移居国境外\",\"typeFlag\": [\"Emigrate\"],\"page\": [9]},{\"index\": \"11\",\"code\": \"MAT09\"  ,\"name\": \"9长住国境外\",\"typeFlag\": [\"StationedAbroad\"],\"page\": [10]},{\"index\": \"12\",\"code\": \"MAT10\"  ,\"name\": \"10留置刑事情况\",\"typeFlag\": [\"Criminal\"],\"page\": [10]},{\"index\": \"13\",\"code\": \"MAT11\"  ,\"name\": \"11工资情况\",\"typeFlag\": [\"Salary\"],\"page\": [11]},{\"index\": \"14\",\"code\": \"MAT12\"  ,\"name\": \"12劳务所得\",\"typeFlag\": [\"Income\"],\"page\": [11]},{\"index\": \"15\",\"code\": \"MAT13\"  ,\"name\": \"13境内房产\",\"typeFlag\": [\"House\"],\"page\": [11,12]},{\"index\": \"16\",\"code\": \"MAT14\"  ,\"name\": \"14国境外不动产\",\"typeFlag\": [\"OverseasHouse\"],\"page\": [13]},{\"index\": \"17\",\"code\": \"MAT15\"  ,\"name\": \"15境内股票\",\"typeFlag\": [\"Stock\"],\"page\": [13,14]},{\"index\": \"18\",\"code\": \"MAT16\"  ,\"name\": \"16国境外股票\",\"typeFlag\": [\"OverseasStock\"],\"page\": [14]},{\"index\": \"19\",\"code\": \"MAT17\"  ,\"name\": \"17境内基金\",\"typeFlag\": [\"Fund\"],\"page\": [15]},{\"index\": \"20\",\"code\": \"MAT18\"  ,\"name\": \"18国境外基金\",\"typeFlag\": [\"OverseasFund\"],\"page\": [16]},{\"index\": \"21\",\"code\": \"MAT19\"  ,\"name\": \"19境内投资型保险\",\"typeFlag\": [\"Insurance\"],\"page\": [16,17]},{\"index\": \"22\",\"code\": \"MAT20\"  ,\"name\": \"20国境外投资型保险\",\"typeFlag\": [\"OverseasInsurance\"],\"page\": [17]},{\"index\": \"23\",\"code\": \"MAT21\"  ,\"name\": \"21投资企业\",\"typeFlag\": [\"Business\"],\"page\": [18,19]},{\"index\": \"24\",\"code\": \"MAT22\"  ,\"name\": \"22投资有偿中介机构\",\"typeFlag\": [\"AgencyBusiness\"],\"page\": [20]},{\"index\": \"25\",\"code\": \"MAT23\"  ,\"name\": \"23投资私募股权基金\",\"typeFlag\": [\"StockBusiness\"],\"page\": [21]},{\"index\": \"26\",\"code\": \"MAT24\"  ,\"name\": \"24国境外存款\",\"typeFlag\": [\"OverseasDeposit\"],\"page\": [22]},{\"index\": \"27\",\"code\": \"MAT00QT\",\"name\": \"其他事项\",\"typeFlag\": [\"OtherMatters\"],\"page\": [23]},{\"index\": \"28\",\"code\": \"MAT00FJ\",\"name\": \"其他附件\",\"typeFlag\": [\"Annex\"],\"page\": [24]}]")
            .build();

    //九项事项排查对应的事项代码，按版本区分
    public static final Map<String, String> CHECK_NINE_MATTER = new ImmutableMap.Builder<String, String>()
            .put("default","[[\"MAT0201_1\"],[\"MAT0202_1\"],[\"MAT0301_1\"],[\"MAT0302_1\"],[\"MAT0601_1\"],[\"MAT0602_1\"],[\"MAT11_1\"],[\"MAT12_1\"],[\"MAT13_1\"]]")
            .put("2023","[[\"MAT03_1\"],[\"MAT03_1\"],[\"MAT04_1\"],[\"MAT04_1\"],[\"MAT06_1\"],[\"MAT07_1\"],[\"MAT11_1\"],[\"MAT13_1\",\"MAT15_1\",\"MAT17_1\"],[\"MAT19_1\",\"MAT20_1\",\"MAT21_1\"]]")
            .put("2023ZZB","[[\"MAT03_1\"],[\"MAT03_1\"],[\"MAT04_1\"],[\"MAT04_1\"],[\"MAT08_1\"],[\"MAT09_1\"],[\"MAT13_1\"],[\"MAT15_1\",\"MAT17_1\",\"MAT19_1\"],[\"MAT21_1\",\"MAT22_1\",\"MAT23_1\"]]")
            .build();
    //九项事项排查对应的核查项代码
    public static final Map<String, String> CHECK_NINE_MATTER_DULY = new ImmutableMap.Builder<String, String>()
            .put("default","[[\"a4-1\"],[\"a4-2\"],[\"a4-3\"],[\"a4-4\"],[\"a5-1\"],[\"a5-2\"],[\"a7-1\",\"a7-2\",\"a7-3\"],[\"\"],[\"\"]]")
            .build();

    //区域与符合条件对应
    public static final Map<String, String> CONDITION_WELFARE_AREA = new ImmutableMap.Builder<String, String>()
            .put("01","{\"6211\":\"\",\"6212\":\"\",\"6221\":\"\",\"6222\":\"\",\"6301\":\"\",\"6302\":\"\"}")
            .put("02","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6401\":\"\",\"6402\":\"\",\"6411\":\"\",\"6412\":\"\",\"6421\":\"\",\"6422\":\"\",\"6431\":\"\",\"6432\":\"\",\"6441\":\"\"}")
            .put("03","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6401\":\"\",\"6402\":\"\",\"6411\":\"\",\"6412\":\"\",\"6421\":\"\",\"6422\":\"\",\"6431\":\"\",\"6432\":\"\",\"6441\":\"\"}")
            .put("04","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6501\":\"\",\"6502\":\"\",\"6511\":\"\",\"6512\":\"\",\"6521\":\"\",\"6522\":\"\",\"6531\":\"\"}")
            .put("05","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6501\":\"\",\"6502\":\"\",\"6511\":\"\",\"6512\":\"\",\"6521\":\"\",\"6522\":\"\",\"6531\":\"\"}")
            .put("06","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6501\":\"\",\"6502\":\"\",\"6511\":\"\",\"6512\":\"\",\"6521\":\"\",\"6522\":\"\",\"6531\":\"\"}")
            .put("07","{\"6221\":\"\",\"6222\":\"\",\"6231\":\"\",\"6232\":\"\",\"6241\":\"\",\"6501\":\"\",\"6502\":\"\",\"6511\":\"\",\"6512\":\"\",\"6521\":\"\",\"6522\":\"\",\"6531\":\"\"}")
            .build();
}
