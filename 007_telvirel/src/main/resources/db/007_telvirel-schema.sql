-- 007_telvirel (system management): its tables, created when missing, and the rows the code needs.
-- Runs at every start (spring.sql.init): every statement may run again without effect.

-- 系统用户表
CREATE TABLE IF NOT EXISTS t_sys_user (
    id varchar(64) NOT NULL,
    username varchar(255) DEFAULT NULL,
    password varchar(255) DEFAULT NULL,
    nickname varchar(255) DEFAULT NULL,
    unit_id varchar(64) DEFAULT NULL,
    security_level varchar(255) DEFAULT NULL,
    rms_no varchar(255) DEFAULT NULL,
    failed_login int DEFAULT NULL,
    `locked` tinyint(1) NOT NULL DEFAULT 0,
    `first` tinyint(1) NOT NULL DEFAULT 0,
    pwd_modify_date datetime DEFAULT NULL,
    lastlogintime datetime DEFAULT NULL,
    register_time datetime DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    theme varchar(255) DEFAULT NULL,
    font varchar(255) DEFAULT NULL,
    ref_user varchar(255) DEFAULT NULL,
    locked_time varchar(32) DEFAULT NULL,
    KEY idx_sys_user_username (username),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 分保版账户（messageType 11）
CREATE TABLE IF NOT EXISTS t_sys_rms_user (
    id varchar(64) NOT NULL,
    account varchar(255) DEFAULT NULL,
    password varchar(255) DEFAULT NULL,
    nickname varchar(255) DEFAULT NULL,
    unit_id varchar(64) DEFAULT NULL,
    security_level varchar(255) DEFAULT NULL,
    failed_login int DEFAULT NULL,
    `locked` tinyint(1) NOT NULL DEFAULT 0,
    locked_time varchar(255) DEFAULT NULL,
    `first` tinyint(1) NOT NULL DEFAULT 0,
    pwd_modify_date datetime DEFAULT NULL,
    lastlogintime datetime DEFAULT NULL,
    register_time datetime DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    theme varchar(255) DEFAULT NULL,
    font varchar(255) DEFAULT NULL,
    ref_user varchar(255) DEFAULT NULL,
    KEY idx_sys_rms_user_account (account),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 人行版-系统用户表-人行独特需求字段表
CREATE TABLE IF NOT EXISTS t_sys_user_extra (
    id varchar(64) NOT NULL,
    userid varchar(64) DEFAULT NULL,
    idcard varchar(255) DEFAULT NULL,
    keycode varchar(255) DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    key_type varchar(255) DEFAULT NULL,
    KEY idx_sys_user_extra_userid (userid),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 用户管理-单位信息
CREATE TABLE IF NOT EXISTS t_sys_unitinfo (
    id varchar(64) NOT NULL,
    unit_code varchar(255) DEFAULT NULL,
    unit_code_sub varchar(255) DEFAULT NULL,
    unit_name varchar(255) DEFAULT NULL,
    parent_code varchar(255) DEFAULT NULL,
    parent_code_sub varchar(255) DEFAULT NULL,
    version varchar(255) DEFAULT NULL,
    sta_version varchar(255) DEFAULT NULL,
    locate_area varchar(255) DEFAULT NULL,
    contact varchar(255) DEFAULT NULL,
    phone varchar(255) DEFAULT NULL,
    mobile varchar(255) DEFAULT NULL,
    reviewer varchar(255) DEFAULT NULL,
    unit_id varchar(64) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    is_ak varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 人行版-单位扩展信息（填报类型、年度）
CREATE TABLE IF NOT EXISTS t_sys_unitinfo_extend (
    id varchar(64) NOT NULL,
    report_type varchar(255) DEFAULT NULL,
    `year` varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 通讯录
CREATE TABLE IF NOT EXISTS t_sys_unit (
    id varchar(64) NOT NULL,
    unit_sort int DEFAULT NULL,
    full_name varchar(255) DEFAULT NULL,
    unit_name varchar(255) DEFAULT NULL,
    unit_id varchar(64) DEFAULT NULL,
    unit_category varchar(255) DEFAULT NULL,
    unit_sub_category varchar(255) DEFAULT NULL,
    department varchar(255) DEFAULT NULL,
    office varchar(255) DEFAULT NULL,
    contact varchar(255) DEFAULT NULL,
    phone varchar(255) DEFAULT NULL,
    mobile varchar(255) DEFAULT NULL,
    remark text DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 码表
CREATE TABLE IF NOT EXISTS t_sys_code (
    id int NOT NULL AUTO_INCREMENT,
    type_flag varchar(255) DEFAULT NULL,
    `code` varchar(255) DEFAULT NULL,
    code_name varchar(255) DEFAULT NULL,
    code_sort int DEFAULT NULL,
    version varchar(255) DEFAULT NULL,
    remark text DEFAULT NULL,
    code_another_name varchar(255) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    KEY idx_sys_code_type (type_flag, code),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 汇率码表
CREATE TABLE IF NOT EXISTS t_c_rate (
    id varchar(64) NOT NULL,
    `code` varchar(255) DEFAULT NULL,
    `name` varchar(255) DEFAULT NULL,
    `year` varchar(255) DEFAULT NULL,
    `rate` varchar(255) DEFAULT NULL,
    deposit_currency varchar(255) DEFAULT NULL,
    invest_currency varchar(255) DEFAULT NULL,
    KEY idx_c_rate_year (`year`, code),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 国家码表
CREATE TABLE IF NOT EXISTS t_c_country (
    id varchar(64) NOT NULL,
    `code` varchar(255) DEFAULT NULL,
    `name` varchar(255) DEFAULT NULL,
    parent_id varchar(64) DEFAULT NULL,
    click_times int DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 城市码表
CREATE TABLE IF NOT EXISTS t_c_city (
    id varchar(64) NOT NULL,
    `code` varchar(255) DEFAULT NULL,
    full_name varchar(255) DEFAULT NULL,
    cfull_name varchar(255) DEFAULT NULL,
    parent_id varchar(64) DEFAULT NULL,
    area_type varchar(255) DEFAULT NULL,
    `level` int DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 基金码表
CREATE TABLE IF NOT EXISTS t_c_fund (
    id varchar(64) NOT NULL,
    `code` varchar(255) DEFAULT NULL,
    `name` varchar(255) DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 股票码表
CREATE TABLE IF NOT EXISTS t_c_stock (
    id varchar(64) NOT NULL,
    `code` varchar(255) DEFAULT NULL,
    `name` varchar(255) DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 菜单资源表
CREATE TABLE IF NOT EXISTS t_sys_resource (
    res_id varchar(64) NOT NULL,
    res_code varchar(255) DEFAULT NULL,
    res_name varchar(255) DEFAULT NULL,
    res_type varchar(255) DEFAULT NULL,
    parent_id varchar(64) DEFAULT NULL,
    res_url varchar(255) DEFAULT NULL,
    res_sort int DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    disable_flag varchar(255) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_time datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_time datetime DEFAULT NULL,
    PRIMARY KEY (res_id)
) DEFAULT CHARSET = utf8mb4;

-- 菜单资源角色表
CREATE TABLE IF NOT EXISTS t_sys_role_resource (
    role_res_id varchar(64) NOT NULL,
    role_res_name varchar(255) DEFAULT NULL,
    remark text DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    disable_flag varchar(255) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_time datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_time datetime DEFAULT NULL,
    PRIMARY KEY (role_res_id)
) DEFAULT CHARSET = utf8mb4;

-- 角色数据
CREATE TABLE IF NOT EXISTS t_sys_role_data (
    role_data_id varchar(64) NOT NULL,
    role_data_name varchar(255) DEFAULT NULL,
    role_type varchar(255) DEFAULT NULL,
    remark text DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    disable_flag varchar(255) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_time datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_time datetime DEFAULT NULL,
    PRIMARY KEY (role_data_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_rel_role_res (
    id varchar(64) NOT NULL,
    role_res_id varchar(64) DEFAULT NULL,
    res_id varchar(64) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_rel_user_role_res (
    id varchar(64) NOT NULL,
    user_id varchar(64) DEFAULT NULL,
    role_res_id varchar(64) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_rel_user_role_data (
    id varchar(64) NOT NULL,
    user_id varchar(64) DEFAULT NULL,
    role_data_id varchar(64) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 日志管理
CREATE TABLE IF NOT EXISTS t_sys_loginfo (
    id varchar(64) NOT NULL,
    user_id varchar(64) DEFAULT NULL,
    user_name varchar(255) DEFAULT NULL,
    full_name varchar(255) DEFAULT NULL,
    ip varchar(255) DEFAULT NULL,
    `time` datetime DEFAULT NULL,
    oper_kind varchar(255) DEFAULT NULL,
    oper_type varchar(255) DEFAULT NULL,
    log_detail text DEFAULT NULL,
    exp_message text DEFAULT NULL,
    exp_stack text DEFAULT NULL,
    KEY idx_sys_loginfo_time (`time`),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 文件上传下载
CREATE TABLE IF NOT EXISTS t_sys_file (
    id varchar(64) NOT NULL,
    file_name varchar(255) DEFAULT NULL,
    show_name varchar(255) DEFAULT NULL,
    file_path text DEFAULT NULL,
    file_suffix varchar(255) DEFAULT NULL,
    del_flag varchar(255) DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_time datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_time datetime DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 系统参数设置（开关）
CREATE TABLE IF NOT EXISTS t_sys_config (
    id varchar(64) NOT NULL,
    conf_type varchar(255) DEFAULT NULL,
    conf_name varchar(255) DEFAULT NULL,
    conf_value varchar(255) DEFAULT NULL,
    remark text DEFAULT NULL,
    create_by varchar(255) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    update_by varchar(255) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    UNIQUE KEY uk_sys_config_type (conf_type),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 程序版本标记
CREATE TABLE IF NOT EXISTS t_mate (
    id varchar(64) NOT NULL,
    mate_name varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 数据库版本与升级说明（最新一行为数据库版本）
CREATE TABLE IF NOT EXISTS t_version_up_grade (
    id varchar(64) NOT NULL,
    version varchar(255) DEFAULT NULL,
    content text DEFAULT NULL,
    upgrade_time datetime DEFAULT NULL,
    view_flag varchar(255) DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 分库还原后各模块的数据版本
CREATE TABLE IF NOT EXISTS t_sys_module_version (
    module_key varchar(64) NOT NULL,
    module_name varchar(255) NOT NULL,
    version varchar(64) DEFAULT NULL,
    update_time datetime DEFAULT NULL,
    PRIMARY KEY (module_key, module_name)
) DEFAULT CHARSET = utf8mb4;

-- 系统开关：代码按名称读取的各开关，取其默认值（SystemSwitchConstants）；已有的行不变
INSERT IGNORE INTO t_sys_config (id, conf_type, conf_name, conf_value, create_by, create_date) VALUES
    (REPLACE(UUID(),'-',''), 'INTERNALRANK_ENABLED', '内部职级启用标识', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'printPreview', '打印预览开关', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'sysconfigVersionSwitch', '升级时数据库与系统版本自动检测升级开关，以及登录时数据库与系统版本检测开关', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'reciveVersionSwitch', '接收年度集中数据时验证版本开关', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'validationHighperformance', '查核验证高性能开关（适应于大数据量现场,数据量较小时不建议开启此参数）', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'checkresultReceiveVersionlimit', '查核结果上报接收支持的最低接收数据版本', 'V1.0.7.20', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'checkresultReceiveVersioncheck', '查核结果上报接收时版本校验开关', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'isOpenBack', '是否开启自动强制备份', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'isEncode', '是否开启SQL备份文件加密', '1', 'system', NOW()),
    -- 最低接收版本取本系统的版本（sysconfig.version、数据库版本 V2.0.0.2），本系统导出的年度数据包方能接收
    (REPLACE(UUID(),'-',''), 'receiveVersionSwitchLimit', '接收年度集中数据时支持的最低接收数据版本', 'V2.0.0.2', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'szbg', '数字化加工报告开关', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'statisticsNum', '汇总统计接收年度集中数据批量入库数量', '200', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'isChangeDatasource', '数据源切换', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'editSwitch', '九项表编辑开关标识(河南版)', 'false', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'dbBackUp', '数据库分库备份', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'VALIDATION_FOR_CHECK', '比对后自动筛选查核验证对象', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'VALIDATION_FOR_INPUT', '统计时自动筛选查核验证对象', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'SPOUSE_RECEVER_LIMIT', '配偶已移居上报接收支持的最低接收数据版本', 'V1.0.7.13', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'VERIFICATION_RECEVER_LIMIT', '查核验证上报接收支持的最低接收数据版本', 'V1.0.10.0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'VERIFICATION_RECEVER_LIMIT_2024', '查核验证上报接收支持的最低接收数据版本', 'V1.0.7.13', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'ZZB_FUNC_CUT', 'ZZB版本功能删减标志', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'NORM_BUSINESS_SHOW', '规范经商办展示标记', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'REMOVE_BLACK_TYPE', '数字化加工去黑边方式', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_MANAGEMENT_AUTHORITY', '是否是干部管理权限单位', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_MANAGEMENT_SHOW', '是否显示电子填报管理模块', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'GBC_USER_XJ', '启用干部处用户标识-新疆', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_VERSION_LIMIT', '电子填报版本校验开关', '1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_MANAGEMENT_VERSION', '电子填报管理系统数据包最低版本', 'V2.0.0.0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_UNIT_VERSION', '电子填报管理器数据包最低版本', 'V2.0.0.1', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EDITOR_EDITOR_VERSION', '电子填报编辑器数据包最低版本', 'V1.0.0.0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'BACKUP_TIMEOUT_TIPS', '超时备份提醒', '1', 'system', NOW()),
    -- 代码按名读取的其余开关与设置：分保取 SysConfig 的默认值，告警磁盘空缺时取根目录（MateController），
    -- 日志导出未填密码时按开关密码压缩（SysLoginfoController），取代码的默认密码 123456（不用数据包的压缩密码：开关随登录用户下发）
    (REPLACE(UUID(),'-',''), 'RANDOM_SCHEME', '随机抽查方案开关', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'JDPT_TRANSFER_DATA', '监督平台数据调用配置（开关,周期天数,周期可调用次数,已调用次数）', '0,30,0,0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_FAILED_LOGIN_LIMIT', '登录失败锁定次数', '5', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_SESSION_TIMEOUT', '会话超时（分钟）', '10', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_UNLOCK_TYPE', '解锁方式', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_UNLOCK_INTERVAL', '自动解锁间隔（分钟）', '30', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_DISK_LIMIT', '磁盘空间告警下限（G）', '2', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'SERVER_LOG_MAX', '服务日志空间上限（M）', '1024', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'ALARM_DISK_PATH', '磁盘告警检测路径', '/', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'EXPORT_SYS_LOG_PWD', '日志导出文件默认压缩密码', '123456', 'system', NOW());

-- 数据库版本：登录时读取（sysconfigVersionSwitch），取代码所知的最新升级步骤 V2.0.0.2
INSERT INTO t_version_up_grade (id, version, content, upgrade_time, view_flag)
SELECT 'db-version-V2.0.0.2', 'V2.0.0.2', NULL, NOW(), '1' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_version_up_grade);

-- 本单位：新用户的默认单位 000000001（SysUserExtraServiceImpl），名称与版本取开发用户所示；
-- 9 位机构编码即 id，为 8 位机构代码与隶属关系代码相接（SysUnitAloneServiceImpl），所属机构代码留空（无上级）
INSERT INTO t_sys_unitinfo (id, unit_code, unit_code_sub, unit_name, parent_code, parent_code_sub, version, create_by)
SELECT '000000001', '00000000', '1', '示例集团有限公司', '', '', '05', 'system' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_sys_unitinfo);

-- 首个管理员 admin（代码按名 admin 查找）：密码按代码存法 DESUtil.encrypt，取代码给新账户的默认密码 123456
INSERT INTO t_sys_user (id, username, password, nickname, unit_id, failed_login, `locked`, `first`, pwd_modify_date, register_time, del_flag, theme, font)
SELECT '0953537b4ae27537641c00', 'admin', 'E9D20C99BDA1CAFB', 'admin', '000000001', 0, 0, 0, NOW(), NOW(), '0', 'blue', '100' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_sys_user WHERE username = 'admin');

-- ====================================================================================================
-- 码表种子：代码所读的每个码表分组，码值与名称取代码本身比较、打印或说明的；
-- 代码未给出时取能让功能运行的最简一组。每组仅在该分组尚无任何行时写入，故可重复执行且不覆盖用户维护的码。
-- ====================================================================================================
-- reportType: CommonConstants.REPORT_TYPE_MAP
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'reportType', c, n, s FROM (
    SELECT '01' AS c, '年度集中报告' AS n, 1 AS s
    UNION ALL SELECT '02', '即时报告', 2
    UNION ALL SELECT '03', '首次报告', 3
    UNION ALL SELECT '04', '辞职时报告', 4
    UNION ALL SELECT '05', '及时报告', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'reportType');
-- version: CommonConstants TYPE_FLAG_VERSION
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'version', c, n, s FROM (
    SELECT '01' AS c, '中央组织部管理的干部' AS n, 1 AS s
    UNION ALL SELECT '02', '中央组织部管理的国企正职及其他副厅级以上企业领导人员', 2
    UNION ALL SELECT '03', '兼任上述两类人员的中央事业单位领导人员', 3
    UNION ALL SELECT '04', '各省级党委管理的党政主要领导干部', 4
    UNION ALL SELECT '05', '兼任中共XX省（区、市、州委）委委员、副省级以上市（州）委副书记的市（州）党政主要领导干部', 5
    UNION ALL SELECT '06', '各省级党委管理的县（市、区、旗）党政主要领导干部', 6
    UNION ALL SELECT '07', '各市（州）党委管理的党政主要领导干部', 7
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'version');
-- sex: SysCodeConfig.sexEnum
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'sex', c, n, s FROM (
    SELECT '01' AS c, '男' AS n, 1 AS s
    UNION ALL SELECT '02', '女', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'sex');
-- spouseSex: SysCodeConfig.sexEnum
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'spouseSex', c, n, s FROM (
    SELECT '01' AS c, '男' AS n, 1 AS s
    UNION ALL SELECT '02', '女', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'spouseSex');
-- ethnic: SysCodeConfig.ethnicEnum
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'ethnic', c, n, s FROM (
    SELECT '01' AS c, '汉族' AS n, 1 AS s
    UNION ALL SELECT '02', '蒙古族', 2
    UNION ALL SELECT '03', '回族', 3
    UNION ALL SELECT '04', '藏族', 4
    UNION ALL SELECT '05', '维吾尔族', 5
    UNION ALL SELECT '06', '苗族', 6
    UNION ALL SELECT '07', '彝族', 7
    UNION ALL SELECT '08', '壮族', 8
    UNION ALL SELECT '09', '布依族', 9
    UNION ALL SELECT '10', '朝鲜族', 10
    UNION ALL SELECT '11', '满族', 11
    UNION ALL SELECT '12', '侗族', 12
    UNION ALL SELECT '13', '瑶族', 13
    UNION ALL SELECT '14', '白族', 14
    UNION ALL SELECT '15', '土家族', 15
    UNION ALL SELECT '16', '哈尼族', 16
    UNION ALL SELECT '17', '哈萨克族', 17
    UNION ALL SELECT '18', '傣族', 18
    UNION ALL SELECT '19', '黎族', 19
    UNION ALL SELECT '20', '傈僳族', 20
    UNION ALL SELECT '21', '佤族', 21
    UNION ALL SELECT '22', '畲族', 22
    UNION ALL SELECT '23', '高山族', 23
    UNION ALL SELECT '24', '拉祜族', 24
    UNION ALL SELECT '25', '水族', 25
    UNION ALL SELECT '26', '东乡族', 26
    UNION ALL SELECT '27', '纳西族', 27
    UNION ALL SELECT '28', '景颇族', 28
    UNION ALL SELECT '29', '柯尔克孜族', 29
    UNION ALL SELECT '30', '土族', 30
    UNION ALL SELECT '31', '达斡尔族', 31
    UNION ALL SELECT '32', '仫佬族', 32
    UNION ALL SELECT '33', '羌族', 33
    UNION ALL SELECT '34', '布朗族', 34
    UNION ALL SELECT '35', '撒拉族', 35
    UNION ALL SELECT '36', '毛南族', 36
    UNION ALL SELECT '37', '仡佬族', 37
    UNION ALL SELECT '38', '锡伯族', 38
    UNION ALL SELECT '39', '阿昌族', 39
    UNION ALL SELECT '40', '普米族', 40
    UNION ALL SELECT '41', '塔吉克族', 41
    UNION ALL SELECT '42', '怒族', 42
    UNION ALL SELECT '43', '乌孜别克族', 43
    UNION ALL SELECT '44', '俄罗斯族', 44
    UNION ALL SELECT '45', '鄂温克族', 45
    UNION ALL SELECT '46', '德昂族', 46
    UNION ALL SELECT '47', '保安族', 47
    UNION ALL SELECT '48', '裕固族', 48
    UNION ALL SELECT '49', '京族', 49
    UNION ALL SELECT '50', '塔塔尔族', 50
    UNION ALL SELECT '51', '独龙族', 51
    UNION ALL SELECT '52', '鄂伦春族', 52
    UNION ALL SELECT '53', '赫哲族', 53
    UNION ALL SELECT '54', '门巴族', 54
    UNION ALL SELECT '55', '珞巴族', 55
    UNION ALL SELECT '56', '基诺族', 56
    UNION ALL SELECT '57', '其他', 57
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'ethnic');
-- politic: SysCodeConfig.politicEnum
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'politic', c, n, s FROM (
    SELECT '01' AS c, '中共党员' AS n, 1 AS s
    UNION ALL SELECT '02', '预备党员', 2
    UNION ALL SELECT '03', '共青团员', 3
    UNION ALL SELECT '04', '民革', 4
    UNION ALL SELECT '05', '民盟', 5
    UNION ALL SELECT '06', '民建', 6
    UNION ALL SELECT '07', '民进', 7
    UNION ALL SELECT '08', '农工党', 8
    UNION ALL SELECT '09', '致公党', 9
    UNION ALL SELECT '10', '九三学社', 10
    UNION ALL SELECT '11', '台盟', 11
    UNION ALL SELECT '12', '无党派', 12
    UNION ALL SELECT '13', '群众', 13
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'politic');
-- jobLevel: JobLevelVerifyEnum (010), ConsDataHandler.sumHead
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'jobLevel', c, n, s FROM (
    SELECT '6201' AS c, '国家级正职' AS n, 1 AS s
    UNION ALL SELECT '6202', '国家级副职', 2
    UNION ALL SELECT '6211', '省部级正职及相当职务层次', 3
    UNION ALL SELECT '6212', '省部级副职及相当职务层次', 4
    UNION ALL SELECT '6221', '厅局级正职及相当职务层次', 5
    UNION ALL SELECT '6222', '厅局级副职及相当职务层次', 6
    UNION ALL SELECT '6231', '县处级正职及相当职务层次', 7
    UNION ALL SELECT '6232', '县处级副职及相当职务层次', 8
    UNION ALL SELECT '6241', '乡科级正职以下及相当职务层次', 9
    UNION ALL SELECT '6242', '乡科级正职及相当职务层次', 10
    UNION ALL SELECT '6243', '乡科级副职以下及相当职务层次', 11
    UNION ALL SELECT '6250', '无', 12
    UNION ALL SELECT '6261', '事业单位管理人员', 13
    UNION ALL SELECT '6262', '人民团体管理人员', 14
    UNION ALL SELECT '6263', '国有企业管理人员', 15
    UNION ALL SELECT '6301', '中管企业正职', 16
    UNION ALL SELECT '6302', '中管企业副职', 17
    UNION ALL SELECT '6311', '其他国企管理人员', 18
    UNION ALL SELECT '6401', '中管企业中层正职', 19
    UNION ALL SELECT '6402', '中管企业中层副职', 20
    UNION ALL SELECT '6411', '中央单位管理企业正职', 21
    UNION ALL SELECT '6412', '中央单位管理企业副职', 22
    UNION ALL SELECT '6421', '国资委管企业正职', 23
    UNION ALL SELECT '6422', '国资委管企业副职', 24
    UNION ALL SELECT '6431', '国资委管企业中层正职', 25
    UNION ALL SELECT '6432', '国资委管企业中层副职', 26
    UNION ALL SELECT '6441', '其他国企管理人员', 27
    UNION ALL SELECT '6501', '省（区市）管企业正职', 28
    UNION ALL SELECT '6502', '省（区市）管企业副职', 29
    UNION ALL SELECT '6511', '市（地州盟）管企业正职', 30
    UNION ALL SELECT '6512', '市（地州盟）管企业副职', 31
    UNION ALL SELECT '6521', '省（区市）国资委管企业正职', 32
    UNION ALL SELECT '6522', '省（区市）国资委管企业副职', 33
    UNION ALL SELECT '6531', '其他国企管理人员', 34
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'jobLevel');
-- ZB09A: SysCodeConfig.rankEnum
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'ZB09A', c, n, s FROM (
    SELECT '0101' AS c, '一级巡视员及相当层次职级' AS n, 1 AS s
    UNION ALL SELECT '0102', '二级巡视员及相当层次职级', 2
    UNION ALL SELECT '0110', '一级调研员及相当层次职级', 3
    UNION ALL SELECT '0111', '二级调研员及相当层次职级', 4
    UNION ALL SELECT '0112', '三级调研员及相当层次职级', 5
    UNION ALL SELECT '0113', '四级调研员及相当层次职级', 6
    UNION ALL SELECT '0121', '一级主任科员以下及相当层次职级', 7
    UNION ALL SELECT '0141', '无', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'ZB09A');
-- unitType: CommonConstants.UNITTYPE_OTN names (unit import), codes as the sums group them
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'unitType', c, n, s FROM (
    SELECT '1' AS c, '党政机关人员' AS n, 1 AS s
    UNION ALL SELECT '2', '参公事业单位人员', 2
    UNION ALL SELECT '3', '非参公事业单位（不含高校）人员', 3
    UNION ALL SELECT '4', '高校人员', 4
    UNION ALL SELECT '5', '参公人民团体人员', 5
    UNION ALL SELECT '6', '非参公人民团体人员', 6
    UNION ALL SELECT '7', '国有企业（不含金融机构）人员', 7
    UNION ALL SELECT '8', '金融机构人员', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'unitType');
-- unitTypeVerify: UnitTypeVerifyEnum (010)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'unitTypeVerify', c, n, s FROM (
    SELECT '1' AS c, '党政机关' AS n, 1 AS s
    UNION ALL SELECT '2', '参公事业单位', 2
    UNION ALL SELECT '3', '参公人民团体', 3
    UNION ALL SELECT '4', '非参公事业单位（不含高校）人员', 4
    UNION ALL SELECT '5', '非参公人民团体', 5
    UNION ALL SELECT '6', '国有企业（不含金融机构）人员', 6
    UNION ALL SELECT '7', '高校人员', 7
    UNION ALL SELECT '8', '金融机构人员', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'unitTypeVerify');
-- unitLevel: unit import (names looked up)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'unitLevel', c, n, s FROM (
    SELECT '01' AS c, '正部级' AS n, 1 AS s
    UNION ALL SELECT '02', '副部级', 2
    UNION ALL SELECT '03', '正厅局级', 3
    UNION ALL SELECT '04', '副厅局级', 4
    UNION ALL SELECT '05', '正县处级', 5
    UNION ALL SELECT '06', '副县处级', 6
    UNION ALL SELECT '07', '乡科级', 7
    UNION ALL SELECT '08', '其他', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'unitLevel');
-- onJob: 是否现职
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'onJob', c, n, s FROM (
    SELECT '1' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '0', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'onJob');
-- Biaoqian: 分类标签 1：公务员 2：企业人员; 1001 and 1002 are the 一把手 of each (CmSynthesis), shown for version 01
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'Biaoqian', c, n, s FROM (
    SELECT '1' AS c, '公务员' AS n, 1 AS s
    UNION ALL SELECT '2', '企业人员', 2
    UNION ALL SELECT '1001', '公务员（一把手）', 3
    UNION ALL SELECT '1002', '企业人员（一把手）', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'Biaoqian');
-- relation: CommonConstants RELATION_SELF/SON/DAUGHTER/..., spouse 02 wife 03 husband (HyUtils), 11 held for the reporter
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'relation', c, n, s FROM (
    SELECT '01' AS c, '本人' AS n, 1 AS s
    UNION ALL SELECT '02', '妻子', 2
    UNION ALL SELECT '03', '丈夫', 3
    UNION ALL SELECT '04', '儿子', 4
    UNION ALL SELECT '05', '女儿', 5
    UNION ALL SELECT '06', '儿媳', 6
    UNION ALL SELECT '07', '女婿', 7
    UNION ALL SELECT '10', '其他', 8
    UNION ALL SELECT '11', '委托他人代持', 9
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'relation');
-- relationDuly: 及时报告 relation
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'relationDuly', c, n, s FROM (
    SELECT '01' AS c, '本人' AS n, 1 AS s
    UNION ALL SELECT '02', '妻子', 2
    UNION ALL SELECT '03', '丈夫', 3
    UNION ALL SELECT '04', '儿子', 4
    UNION ALL SELECT '05', '女儿', 5
    UNION ALL SELECT '06', '儿媳', 6
    UNION ALL SELECT '07', '女婿', 7
    UNION ALL SELECT '10', '其他', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'relationDuly');
-- mrgPstSta: FamilyMattersServiceImpl: 01 未婚 02 已婚 03 离异 04 丧偶
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'mrgPstSta', c, n, s FROM (
    SELECT '01' AS c, '未婚' AS n, 1 AS s
    UNION ALL SELECT '02', '已婚', 2
    UNION ALL SELECT '03', '离异', 3
    UNION ALL SELECT '04', '丧偶', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'mrgPstSta');
-- maritalstatus: as mrgPstSta
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'maritalstatus', c, n, s FROM (
    SELECT '01' AS c, '未婚' AS n, 1 AS s
    UNION ALL SELECT '02', '已婚', 2
    UNION ALL SELECT '03', '离异', 3
    UNION ALL SELECT '04', '丧偶', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'maritalstatus');
-- mrgChgSit: FamilyMattersServiceImpl: 02 结婚 03 再婚 04 离婚 05 丧偶
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'mrgChgSit', c, n, s FROM (
    SELECT '01' AS c, '无变化' AS n, 1 AS s
    UNION ALL SELECT '02', '结婚', 2
    UNION ALL SELECT '03', '再婚', 3
    UNION ALL SELECT '04', '离婚', 4
    UNION ALL SELECT '05', '丧偶', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'mrgChgSit');
-- specialReg: 地区或国别: HK/Macao/Taiwan and the countries of t_c_country, under their two- and three-letter codes
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'specialReg', c, n, s FROM (
    SELECT 'HK' AS c, '香港' AS n, 1 AS s
    UNION ALL SELECT 'MO', '澳门', 2
    UNION ALL SELECT 'TW', '台湾', 3
    UNION ALL SELECT 'JP', '日本', 4
    UNION ALL SELECT 'KR', '韩国', 5
    UNION ALL SELECT 'SG', '新加坡', 6
    UNION ALL SELECT 'MY', '马来西亚', 7
    UNION ALL SELECT 'TH', '泰国', 8
    UNION ALL SELECT 'VN', '越南', 9
    UNION ALL SELECT 'IN', '印度', 10
    UNION ALL SELECT 'PH', '菲律宾', 11
    UNION ALL SELECT 'ID', '印度尼西亚', 12
    UNION ALL SELECT 'AE', '阿联酋', 13
    UNION ALL SELECT 'GB', '英国', 14
    UNION ALL SELECT 'FR', '法国', 15
    UNION ALL SELECT 'DE', '德国', 16
    UNION ALL SELECT 'IT', '意大利', 17
    UNION ALL SELECT 'ES', '西班牙', 18
    UNION ALL SELECT 'NL', '荷兰', 19
    UNION ALL SELECT 'CH', '瑞士', 20
    UNION ALL SELECT 'RU', '俄罗斯', 21
    UNION ALL SELECT 'SE', '瑞典', 22
    UNION ALL SELECT 'US', '美国', 23
    UNION ALL SELECT 'CA', '加拿大', 24
    UNION ALL SELECT 'MX', '墨西哥', 25
    UNION ALL SELECT 'BR', '巴西', 26
    UNION ALL SELECT 'AR', '阿根廷', 27
    UNION ALL SELECT 'CL', '智利', 28
    UNION ALL SELECT 'ZA', '南非', 29
    UNION ALL SELECT 'EG', '埃及', 30
    UNION ALL SELECT 'NG', '尼日利亚', 31
    UNION ALL SELECT 'AU', '澳大利亚', 32
    UNION ALL SELECT 'NZ', '新西兰', 33
    UNION ALL SELECT 'HKG', '香港', 34
    UNION ALL SELECT 'MAC', '澳门', 35
    UNION ALL SELECT 'TWN', '台湾', 36
    UNION ALL SELECT 'JPN', '日本', 37
    UNION ALL SELECT 'KOR', '韩国', 38
    UNION ALL SELECT 'SGP', '新加坡', 39
    UNION ALL SELECT 'MYS', '马来西亚', 40
    UNION ALL SELECT 'THA', '泰国', 41
    UNION ALL SELECT 'VNM', '越南', 42
    UNION ALL SELECT 'IND', '印度', 43
    UNION ALL SELECT 'PHL', '菲律宾', 44
    UNION ALL SELECT 'IDN', '印度尼西亚', 45
    UNION ALL SELECT 'ARE', '阿联酋', 46
    UNION ALL SELECT 'GBR', '英国', 47
    UNION ALL SELECT 'FRA', '法国', 48
    UNION ALL SELECT 'DEU', '德国', 49
    UNION ALL SELECT 'ITA', '意大利', 50
    UNION ALL SELECT 'ESP', '西班牙', 51
    UNION ALL SELECT 'NLD', '荷兰', 52
    UNION ALL SELECT 'CHE', '瑞士', 53
    UNION ALL SELECT 'RUS', '俄罗斯', 54
    UNION ALL SELECT 'SWE', '瑞典', 55
    UNION ALL SELECT 'USA', '美国', 56
    UNION ALL SELECT 'CAN', '加拿大', 57
    UNION ALL SELECT 'MEX', '墨西哥', 58
    UNION ALL SELECT 'BRA', '巴西', 59
    UNION ALL SELECT 'ARG', '阿根廷', 60
    UNION ALL SELECT 'CHL', '智利', 61
    UNION ALL SELECT 'ZAF', '南非', 62
    UNION ALL SELECT 'EGY', '埃及', 63
    UNION ALL SELECT 'NGA', '尼日利亚', 64
    UNION ALL SELECT 'AUS', '澳大利亚', 65
    UNION ALL SELECT 'NZL', '新西兰', 66
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'specialReg');
-- passType: 02 Taiwan permit, others HK/Macao
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'passType', c, n, s FROM (
    SELECT '01' AS c, '往来港澳通行证' AS n, 1 AS s
    UNION ALL SELECT '02', '往来台湾通行证', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'passType');
-- passportPs: 04 其他原因 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'passportPs', c, n, s FROM (
    SELECT '01' AS c, '已上交组织保管' AS n, 1 AS s
    UNION ALL SELECT '02', '已过期', 2
    UNION ALL SELECT '03', '已注销', 3
    UNION ALL SELECT '04', '其他原因', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'passportPs');
-- safekeep: 01 needs a custodian
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'safekeep', c, n, s FROM (
    SELECT '01' AS c, '组织保管' AS n, 1 AS s
    UNION ALL SELECT '02', '个人保管', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'safekeep');
-- cardType: 01 id card
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'cardType', c, n, s FROM (
    SELECT '01' AS c, '居民身份证' AS n, 1 AS s
    UNION ALL SELECT '02', '护照', 2
    UNION ALL SELECT '03', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'cardType');
-- abroadRsn: ConsDataHandler.S_ABROADRSN
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'abroadRsn', c, n, s FROM (
    SELECT '01' AS c, '探亲' AS n, 1 AS s
    UNION ALL SELECT '02', '访友', 2
    UNION ALL SELECT '03', '学术交流', 3
    UNION ALL SELECT '04', '就医', 4
    UNION ALL SELECT '05', '旅游', 5
    UNION ALL SELECT '06', '继承', 6
    UNION ALL SELECT '07', '接受和处理财产', 7
    UNION ALL SELECT '09', '继承、接受和处理财产', 8
    UNION ALL SELECT '08', '其他', 9
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'abroadRsn');
-- houseIn: house sources 01-04, 09 (outgoing 05-08 are houseOut); 其他来源 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'houseIn', c, n, s FROM (
    SELECT '01' AS c, '购买' AS n, 1 AS s
    UNION ALL SELECT '02', '继承', 2
    UNION ALL SELECT '03', '受赠', 3
    UNION ALL SELECT '04', '自建', 4
    UNION ALL SELECT '09', '其他来源', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'houseIn');
-- houseOut: SumSearchServiceImpl labels; 其他去向 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'houseOut', c, n, s FROM (
    SELECT '05' AS c, '出售' AS n, 1 AS s
    UNION ALL SELECT '06', '赠与他人', 2
    UNION ALL SELECT '07', '其他去向', 3
    UNION ALL SELECT '08', '房产产权人为非共同生活子女', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'houseOut');
-- houseSource: house source
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'houseSource', c, n, s FROM (
    SELECT '01' AS c, '购买' AS n, 1 AS s
    UNION ALL SELECT '02', '继承', 2
    UNION ALL SELECT '03', '受赠', 3
    UNION ALL SELECT '04', '自建', 4
    UNION ALL SELECT '09', '其他来源', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'houseSource');
-- houseNat: ConsDataHandler.S_HOUSENAT; 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'houseNat', c, n, s FROM (
    SELECT '01' AS c, '商品房' AS n, 1 AS s
    UNION ALL SELECT '02', '福利房', 2
    UNION ALL SELECT '03', '经济适用房', 3
    UNION ALL SELECT '04', '限价房', 4
    UNION ALL SELECT '05', '自建房', 5
    UNION ALL SELECT '06', '车库、车位、储藏间', 6
    UNION ALL SELECT '07', '其他', 7
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'houseNat');
-- currency: codeName is 中文名|code (import accepts either)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'currency', c, n, s FROM (
    SELECT 'CNY' AS c, '人民币|CNY' AS n, 1 AS s
    UNION ALL SELECT 'USD', '美元|USD', 2
    UNION ALL SELECT 'EUR', '欧元|EUR', 3
    UNION ALL SELECT 'GBP', '英镑|GBP', 4
    UNION ALL SELECT 'JPY', '日元|JPY', 5
    UNION ALL SELECT 'HKD', '港币|HKD', 6
    UNION ALL SELECT 'MOP', '澳门元|MOP', 7
    UNION ALL SELECT 'TWD', '新台币|TWD', 8
    UNION ALL SELECT 'AUD', '澳大利亚元|AUD', 9
    UNION ALL SELECT 'CAD', '加拿大元|CAD', 10
    UNION ALL SELECT 'SGD', '新加坡元|SGD', 11
    UNION ALL SELECT 'KRW', '韩元|KRW', 12
    UNION ALL SELECT 'CHF', '瑞士法郎|CHF', 13
    UNION ALL SELECT 'NZD', '新西兰元|NZD', 14
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'currency');
-- overseas: 01 abroad
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'overseas', c, n, s FROM (
    SELECT '01' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '02', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'overseas');
-- isSenPst: 01 senior post
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'isSenPst', c, n, s FROM (
    SELECT '01' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '02', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'isSenPst');
-- boolean: yes/no
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'boolean', c, n, s FROM (
    SELECT '1' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '0', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'boolean');
-- deformConfirm: yes/no confirmations
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'deformConfirm', c, n, s FROM (
    SELECT '1' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '0', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'deformConfirm');
-- liveToge: 01 共同生活 (是), 02 否
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'liveToge', c, n, s FROM (
    SELECT '01' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '02', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'liveToge');
-- interMarSt: CommonConstants.INTER_MARST_MAP
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'interMarSt', c, n, s FROM (
    SELECT '01' AS c, '与港澳居民结婚' AS n, 1 AS s
    UNION ALL SELECT '02', '与台湾居民结婚', 2
    UNION ALL SELECT '03', '离异、丧偶等', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'interMarSt');
-- unintMarSt: marriage with foreigners
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'unintMarSt', c, n, s FROM (
    SELECT '01' AS c, '与外国人结婚' AS n, 1 AS s
    UNION ALL SELECT '02', '与无国籍人结婚', 2
    UNION ALL SELECT '03', '离异、丧偶等', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'unintMarSt');
-- intermarryTp: 通婚类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'intermarryTp', c, n, s FROM (
    SELECT '01' AS c, '与外国人、无国籍人通婚' AS n, 1 AS s
    UNION ALL SELECT '02', '与港澳居民通婚', 2
    UNION ALL SELECT '03', '与台湾居民通婚', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'intermarryTp');
-- emigCtg: 移居类别
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'emigCtg', c, n, s FROM (
    SELECT '01' AS c, '取得外国国籍' AS n, 1 AS s
    UNION ALL SELECT '02', '取得国（境）外永久居留资格', 2
    UNION ALL SELECT '03', '取得国（境）外长期居留许可', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'emigCtg');
-- emigSta: 移居状态
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'emigSta', c, n, s FROM (
    SELECT '01' AS c, '已移居' AS n, 1 AS s
    UNION ALL SELECT '02', '正在申请', 2
    UNION ALL SELECT '03', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'emigSta');
-- emigMrk: 02 not counted, 05 free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'emigMrk', c, n, s FROM (
    SELECT '01' AS c, '无' AS n, 1 AS s
    UNION ALL SELECT '02', '已注销', 2
    UNION ALL SELECT '03', '正在办理', 3
    UNION ALL SELECT '04', '已回国', 4
    UNION ALL SELECT '05', '其他', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'emigMrk');
-- emigrateType: 移居类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'emigrateType', c, n, s FROM (
    SELECT '01' AS c, '取得外国国籍' AS n, 1 AS s
    UNION ALL SELECT '02', '取得国（境）外永久居留资格', 2
    UNION ALL SELECT '03', '取得国（境）外长期居留许可', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'emigrateType');
-- overseasType: 国（境）外情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'overseasType', c, n, s FROM (
    SELECT '01' AS c, '工作' AS n, 1 AS s
    UNION ALL SELECT '02', '学习', 2
    UNION ALL SELECT '03', '生活', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'overseasType');
-- empUnTp: ConsDataHandler.S_EMPLOYUNITTYPE / _2022; 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'empUnTp', c, n, s FROM (
    SELECT '01' AS c, '党政机关' AS n, 1 AS s
    UNION ALL SELECT '02', '事业单位', 2
    UNION ALL SELECT '03', '国有企业', 3
    UNION ALL SELECT '04', '私营企业', 4
    UNION ALL SELECT '07', '境外非政府组织境内代表机构', 5
    UNION ALL SELECT '08', '军队', 6
    UNION ALL SELECT '09', '学生', 7
    UNION ALL SELECT '10', '其他', 8
    UNION ALL SELECT '12', '个体工商户', 9
    UNION ALL SELECT '13', '外商投资企业', 10
    UNION ALL SELECT '14', '境内从事生产经营活动的外国（地区）企业', 11
    UNION ALL SELECT '15', '外国（地区）企业常驻境内代表机构', 12
    UNION ALL SELECT '16', '外资企业', 13
    UNION ALL SELECT '17', '国（境）外机构、组织、企业', 14
    UNION ALL SELECT '18', '国（境）外机构、组织、企业驻境内代表机构', 15
    UNION ALL SELECT '19', '其他', 16
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'empUnTp');
-- companyNature: 单位性质
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'companyNature', c, n, s FROM (
    SELECT '01' AS c, '党政机关' AS n, 1 AS s
    UNION ALL SELECT '02', '事业单位', 2
    UNION ALL SELECT '03', '国有企业', 3
    UNION ALL SELECT '04', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'companyNature');
-- bizType: CommonConstants.BUSINESS_TYPE_MAP
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'bizType', c, n, s FROM (
    SELECT '01' AS c, '个体工商户' AS n, 1 AS s
    UNION ALL SELECT '02', '个人独资企业', 2
    UNION ALL SELECT '03', '合伙企业', 3
    UNION ALL SELECT '04', '其他', 4
    UNION ALL SELECT '05', '股份有限公司', 5
    UNION ALL SELECT '06', '有限责任公司', 6
    UNION ALL SELECT '07', '国（境）外企业', 7
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'bizType');
-- regType: register state; 存续 is shortened, 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'regType', c, n, s FROM (
    SELECT '1' AS c, '存续（在营、开业、在册）' AS n, 1 AS s
    UNION ALL SELECT '2', '吊销', 2
    UNION ALL SELECT '3', '注销', 3
    UNION ALL SELECT '4', '迁出', 4
    UNION ALL SELECT '5', '停业', 5
    UNION ALL SELECT '07', '其他', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'regType');
-- investType: 投资类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'investType', c, n, s FROM (
    SELECT '01' AS c, '股权投资' AS n, 1 AS s
    UNION ALL SELECT '02', '债权投资', 2
    UNION ALL SELECT '03', '不动产投资', 3
    UNION ALL SELECT '04', '基金投资', 4
    UNION ALL SELECT '05', '其他', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'investType');
-- operationType: 经营方式; 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'operationType', c, n, s FROM (
    SELECT '01' AS c, '开办' AS n, 1 AS s
    UNION ALL SELECT '02', '投资', 2
    UNION ALL SELECT '03', '担任高级职务', 3
    UNION ALL SELECT '04', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'operationType');
-- agencyType: 01/02/04/05 开办, others 投资
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'agencyType', c, n, s FROM (
    SELECT '01' AS c, '开办有偿社会中介机构' AS n, 1 AS s
    UNION ALL SELECT '02', '开办法律服务机构', 2
    UNION ALL SELECT '03', '投资有偿社会中介机构', 3
    UNION ALL SELECT '04', '从事有偿社会中介服务', 4
    UNION ALL SELECT '05', '从事法律服务', 5
    UNION ALL SELECT '06', '投资法律服务机构', 6
    UNION ALL SELECT '07', '私募股权投资基金', 7
    UNION ALL SELECT '08', '私募股权投资基金管理人', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'agencyType');
-- depositType: 存款类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'depositType', c, n, s FROM (
    SELECT '01' AS c, '活期存款' AS n, 1 AS s
    UNION ALL SELECT '02', '定期存款', 2
    UNION ALL SELECT '03', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'depositType');
-- processStg: criminal case stage; 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'processStg', c, n, s FROM (
    SELECT '01' AS c, '被留置' AS n, 1 AS s
    UNION ALL SELECT '02', '被立案侦查', 2
    UNION ALL SELECT '03', '被审查起诉', 3
    UNION ALL SELECT '04', '被提起公诉', 4
    UNION ALL SELECT '05', '被判处刑罚', 5
    UNION ALL SELECT '06', '其他', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'processStg');
-- illnessSta: 健康状况, the illness classes the summaries count (01 … 05 其他); databases made before had
-- 01 已痊愈 / 02 治疗中 / 03 其他
DELETE FROM t_sys_code WHERE type_flag = 'illnessSta' AND (`code`, code_name) IN (('01', '已痊愈'), ('02', '治疗中'), ('03', '其他'));
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'illnessSta', c, n, s FROM (
    SELECT '01' AS c, '恶性肿瘤' AS n, 1 AS s
    UNION ALL SELECT '02', '严重心脑血管疾病', 2
    UNION ALL SELECT '03', '终末期肾病', 3
    UNION ALL SELECT '04', '重性精神疾病', 4
    UNION ALL SELECT '05', '其他', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'illnessSta');
-- publType: 文章著作类型, 0 发表文章 / 1 出版著作 as the summaries count them; databases made before had 1 文章 / 2 著作
DELETE FROM t_sys_code WHERE type_flag = 'publType' AND (`code`, code_name) IN (('1', '文章'), ('2', '著作'));
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'publType', c, n, s FROM (
    SELECT '0' AS c, '发表文章' AS n, 1 AS s
    UNION ALL SELECT '1', '出版著作', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'publType');
-- foreignReward: 荣誉奖励类别
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'foreignReward', c, n, s FROM (
    SELECT '01' AS c, '荣誉称号' AS n, 1 AS s
    UNION ALL SELECT '02', '奖章', 2
    UNION ALL SELECT '03', '奖励', 3
    UNION ALL SELECT '04', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'foreignReward');
-- foreignDispatch: 受聘情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'foreignDispatch', c, n, s FROM (
    SELECT '01' AS c, '受聘' AS n, 1 AS s
    UNION ALL SELECT '02', '兼职', 2
    UNION ALL SELECT '03', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'foreignDispatch');
-- foreignInvitation: 邀请情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'foreignInvitation', c, n, s FROM (
    SELECT '01' AS c, '接受邀请' AS n, 1 AS s
    UNION ALL SELECT '02', '其他', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'foreignInvitation');
-- invitationType: 邀请类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'invitationType', c, n, s FROM (
    SELECT '01' AS c, '国（境）外机构邀请' AS n, 1 AS s
    UNION ALL SELECT '02', '国（境）外个人邀请', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'invitationType');
-- foreignRope: 被策反情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'foreignRope', c, n, s FROM (
    SELECT '01' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '02', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'foreignRope');
-- influenceAppoint: 影响任职
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'influenceAppoint', c, n, s FROM (
    SELECT '1' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '0', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'influenceAppoint');
-- attPlace: 参加地点
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'attPlace', c, n, s FROM (
    SELECT '01' AS c, '境内' AS n, 1 AS s
    UNION ALL SELECT '02', '境外', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'attPlace');
-- familyStatus: 家庭情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'familyStatus', c, n, s FROM (
    SELECT '01' AS c, '正常' AS n, 1 AS s
    UNION ALL SELECT '02', '其他', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'familyStatus');
-- change: 有无变化
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'change', c, n, s FROM (
    SELECT '1' AS c, '有变化' AS n, 1 AS s
    UNION ALL SELECT '0', '无变化', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'change');
-- nakedOffType: 裸官类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'nakedOffType', c, n, s FROM (
    SELECT '01' AS c, '配偶已移居' AS n, 1 AS s
    UNION ALL SELECT '02', '子女已移居', 2
    UNION ALL SELECT '03', '配偶和子女均已移居', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'nakedOffType');
-- firstReportType: 首次报告类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'firstReportType', c, n, s FROM (
    SELECT '01' AS c, '新任职' AS n, 1 AS s
    UNION ALL SELECT '02', '其他', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'firstReportType');
-- quitType: 退出方式 (codes kept comma-separated); 其他 takes the free text
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'quitType', c, n, s FROM (
    SELECT '1' AS c, '注销' AS n, 1 AS s
    UNION ALL SELECT '2', '转让', 2
    UNION ALL SELECT '3', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'quitType');
-- normStatus: 规范情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'normStatus', c, n, s FROM (
    SELECT '0' AS c, '未规范' AS n, 1 AS s
    UNION ALL SELECT '1', '已规范', 2
    UNION ALL SELECT '2', '不需规范', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'normStatus');
-- keepstatel: 维护状态
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'keepstatel', c, n, s FROM (
    SELECT '1' AS c, '未维护' AS n, 1 AS s
    UNION ALL SELECT '2', '已维护', 2
    UNION ALL SELECT '3', '已完成', 3
    UNION ALL SELECT '4', '待完善', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'keepstatel');
-- securityClass: 密级
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'securityClass', c, n, s FROM (
    SELECT '01' AS c, '公开' AS n, 1 AS s
    UNION ALL SELECT '02', '内部', 2
    UNION ALL SELECT '03', '秘密', 3
    UNION ALL SELECT '04', '机密', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'securityClass');
-- locateArea: 结点所在行政区划
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'locateArea', c, n, s FROM (
    SELECT '01' AS c, '省级' AS n, 1 AS s
    UNION ALL SELECT '02', '市级', 2
    UNION ALL SELECT '03', '县级', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'locateArea');
-- operKind: 操作类别 of @Loginfo (8 login)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'operKind', c, n, s FROM (
    SELECT '1' AS c, '新增' AS n, 1 AS s
    UNION ALL SELECT '2', '修改', 2
    UNION ALL SELECT '3', '删除', 3
    UNION ALL SELECT '4', '查询', 4
    UNION ALL SELECT '5', '导出', 5
    UNION ALL SELECT '6', '导入', 6
    UNION ALL SELECT '7', '转移', 7
    UNION ALL SELECT '8', '登录', 8
    UNION ALL SELECT '9', '备份', 9
    UNION ALL SELECT '10', '还原', 10
    UNION ALL SELECT '11', '同步', 11
    UNION ALL SELECT '12', '标注', 12
    UNION ALL SELECT '13', '取消标注', 13
    UNION ALL SELECT '14', '封存', 14
    UNION ALL SELECT '15', '解除封存', 15
    UNION ALL SELECT '16', '抽取', 16
    UNION ALL SELECT '17', '数据转移', 17
    UNION ALL SELECT '18', '生成找回密码文件', 18
    UNION ALL SELECT '19', 'UKey重置', 19
    UNION ALL SELECT '20', '保存', 20
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'operKind');
-- operType: 操作模块 of @Loginfo
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'operType', c, n, s FROM (
    SELECT '0' AS c, '报告填报' AS n, 1 AS s
    UNION ALL SELECT '1', '数据统计', 2
    UNION ALL SELECT '2', '查核', 3
    UNION ALL SELECT '3', '查核验证', 4
    UNION ALL SELECT '4', '系统管理', 5
    UNION ALL SELECT '5', '规范经商办企业', 6
    UNION ALL SELECT '6', '证件管理', 7
    UNION ALL SELECT '7', '电子填报管理', 8
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'operType');
-- operMenu: 操作菜单
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'operMenu', c, n, s FROM (
    SELECT '1' AS c, '年度报告' AS n, 1 AS s
    UNION ALL SELECT '2', '及时报告', 2
    UNION ALL SELECT '3', '查核', 3
    UNION ALL SELECT '4', '规范经商办企业', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'operMenu');
-- signCheckType: 查核类别: 01 随机抽查 (t_check_state), others key checks
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'signCheckType', c, n, s FROM (
    SELECT '01' AS c, '随机抽查' AS n, 1 AS s
    UNION ALL SELECT '02', '重点查核', 2
    UNION ALL SELECT '03', '受理委托查核', 3
    UNION ALL SELECT '04', '其他查核', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'signCheckType');
-- checkType: 复核类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'checkType', c, n, s FROM (
    SELECT '0' AS c, '随机抽查' AS n, 1 AS s
    UNION ALL SELECT '1', '重点查核', 2
    UNION ALL SELECT '2', '受理委托', 3
    UNION ALL SELECT '3', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'checkType');
-- checkresult: 查核结果 (ImportForHandleResultCRServiceImpl.CRESULT_CODE_MAP; 6 待完善)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'checkresult', c, n, s FROM (
    SELECT '1' AS c, '如实报告或基本一致' AS n, 1 AS s
    UNION ALL SELECT '2', '漏报情节较轻', 2
    UNION ALL SELECT '3', '漏报情节较重', 3
    UNION ALL SELECT '4', '隐瞒不报', 4
    UNION ALL SELECT '6', '正在认定中', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'checkresult');
-- affirmResult: CRESULT_CODE_MAP
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'affirmResult', c, n, s FROM (
    SELECT '1' AS c, '如实报告或基本一致' AS n, 1 AS s
    UNION ALL SELECT '2', '漏报情节较轻', 2
    UNION ALL SELECT '3', '漏报情节较重', 3
    UNION ALL SELECT '4', '隐瞒不报', 4
    UNION ALL SELECT '6', '正在认定中', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'affirmResult');
-- checkresulttype: 查核对象类型 (CCHECK_RESULT_MAP_CODE)
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'checkresulttype', c, n, s FROM (
    SELECT '1' AS c, '随机抽查对象' AS n, 1 AS s
    UNION ALL SELECT '8', '其他需要查核对象', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'checkresulttype');
-- isContrast: 比对状态
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'isContrast', c, n, s FROM (
    SELECT '0' AS c, '未比对' AS n, 1 AS s
    UNION ALL SELECT '1', '已比对', 2
    UNION ALL SELECT '2', '比对异常', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'isContrast');
-- feedback: 反馈状态
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'feedback', c, n, s FROM (
    SELECT '0' AS c, '未反馈' AS n, 1 AS s
    UNION ALL SELECT '1', '已反馈', 2
    UNION ALL SELECT '2', '部分反馈', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'feedback');
-- familybizsta: 亲属经商办企业情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'familybizsta', c, n, s FROM (
    SELECT '1' AS c, '有' AS n, 1 AS s
    UNION ALL SELECT '0', '无', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'familybizsta');
-- delayreportsta: 延期报告情况 0：延期 1：超期 2：如实
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'delayreportsta', c, n, s FROM (
    SELECT '0' AS c, '延期' AS n, 1 AS s
    UNION ALL SELECT '1', '超期', 2
    UNION ALL SELECT '2', '如实', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'delayreportsta');
-- rehandleresult: 处理结果
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'rehandleresult', c, n, s FROM (
    SELECT '1' AS c, '批评教育' AS n, 1 AS s
    UNION ALL SELECT '2', '责令检查', 2
    UNION ALL SELECT '3', '诫勉', 3
    UNION ALL SELECT '4', '调离岗位', 4
    UNION ALL SELECT '5', '免职', 5
    UNION ALL SELECT '6', '其他', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'rehandleresult');
-- rehandleresult2023: 处理结果
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'rehandleresult2023', c, n, s FROM (
    SELECT '1' AS c, '批评教育' AS n, 1 AS s
    UNION ALL SELECT '2', '责令检查', 2
    UNION ALL SELECT '3', '诫勉', 3
    UNION ALL SELECT '4', '调离岗位', 4
    UNION ALL SELECT '5', '免职', 5
    UNION ALL SELECT '6', '其他', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'rehandleresult2023');
-- rehandleresult2024: 处理结果
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'rehandleresult2024', c, n, s FROM (
    SELECT '1' AS c, '批评教育' AS n, 1 AS s
    UNION ALL SELECT '2', '责令检查', 2
    UNION ALL SELECT '3', '诫勉', 3
    UNION ALL SELECT '4', '调离岗位', 4
    UNION ALL SELECT '5', '免职', 5
    UNION ALL SELECT '6', '其他', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'rehandleresult2024');
-- wbgMarriage: 未报告婚姻情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'wbgMarriage', c, n, s FROM (
    SELECT '1' AS c, '有' AS n, 1 AS s
    UNION ALL SELECT '0', '无', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'wbgMarriage');
-- partyaction: DJJG 1-党纪警告 2-党纪严重警告 3-撤销党内职务 4-留党察看 5-开除党籍
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'partyaction', c, n, s FROM (
    SELECT '1' AS c, '党纪警告' AS n, 1 AS s
    UNION ALL SELECT '2', '党纪严重警告', 2
    UNION ALL SELECT '3', '撤销党内职务', 3
    UNION ALL SELECT '4', '留党察看', 4
    UNION ALL SELECT '5', '开除党籍', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'partyaction');
-- governaction: 政纪处分 1-政务警告 2-记过 3-记大过 4-降级 5-撤职 6-开除
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'governaction', c, n, s FROM (
    SELECT '1' AS c, '政务警告' AS n, 1 AS s
    UNION ALL SELECT '2', '记过', 2
    UNION ALL SELECT '3', '记大过', 3
    UNION ALL SELECT '4', '降级', 4
    UNION ALL SELECT '5', '撤职', 5
    UNION ALL SELECT '6', '开除', 6
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'governaction');
-- orgprocess: 组织处理
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'orgprocess', c, n, s FROM (
    SELECT '1' AS c, '调整职务' AS n, 1 AS s
    UNION ALL SELECT '2', '责令辞职', 2
    UNION ALL SELECT '3', '免职', 3
    UNION ALL SELECT '4', '降职', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'orgprocess');
-- processType: 处理方式
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'processType', c, n, s FROM (
    SELECT '1' AS c, '组织处理' AS n, 1 AS s
    UNION ALL SELECT '2', '党纪处分', 2
    UNION ALL SELECT '3', '政务处分', 3
    UNION ALL SELECT '4', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'processType');
-- reason: 处理原因
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'reason', c, n, s FROM (
    SELECT '1' AS c, '漏报' AS n, 1 AS s
    UNION ALL SELECT '2', '瞒报', 2
    UNION ALL SELECT '3', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'reason');
-- opinions: 处理意见
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'opinions', c, n, s FROM (
    SELECT '1' AS c, '通过' AS n, 1 AS s
    UNION ALL SELECT '2', '不通过', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'opinions');
-- maintainresult: 维护结果
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'maintainresult', c, n, s FROM (
    SELECT '1' AS c, '如实报告' AS n, 1 AS s
    UNION ALL SELECT '2', '漏报', 2
    UNION ALL SELECT '3', '瞒报', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'maintainresult');
-- investigationOrgan: 调查机关
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'investigationOrgan', c, n, s FROM (
    SELECT '01' AS c, '监察机关' AS n, 1 AS s
    UNION ALL SELECT '02', '公安机关', 2
    UNION ALL SELECT '03', '检察机关', 3
    UNION ALL SELECT '04', '其他', 4
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'investigationOrgan');
-- identifyReason: 认定原因
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'identifyReason', c, n, s FROM (
    SELECT '0' AS c, '其他' AS n, 1 AS s
    UNION ALL SELECT '1', '漏报', 2
    UNION ALL SELECT '2', '瞒报', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'identifyReason');
-- identifyOpinion: 认定意见
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'identifyOpinion', c, n, s FROM (
    SELECT '0' AS c, '不予认定' AS n, 1 AS s
    UNION ALL SELECT '1', '予以认定', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'identifyOpinion');
-- incongruentItem: 不一致事项
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'incongruentItem', c, n, s FROM (
    SELECT '1' AS c, '婚姻情况' AS n, 1 AS s
    UNION ALL SELECT '2', '出国（境）情况', 2
    UNION ALL SELECT '3', '房产情况', 3
    UNION ALL SELECT '4', '投资情况', 4
    UNION ALL SELECT '5', '其他', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'incongruentItem');
-- issuesItem: 问题事项
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'issuesItem', c, n, s FROM (
    SELECT '1' AS c, '婚姻情况' AS n, 1 AS s
    UNION ALL SELECT '2', '出国（境）情况', 2
    UNION ALL SELECT '3', '房产情况', 3
    UNION ALL SELECT '4', '投资情况', 4
    UNION ALL SELECT '5', '其他', 5
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'issuesItem');
-- avoidedStatus: 回避情况
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'avoidedStatus', c, n, s FROM (
    SELECT '1' AS c, '已回避' AS n, 1 AS s
    UNION ALL SELECT '0', '未回避', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'avoidedStatus');
-- entrustState: 委托状态
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'entrustState', c, n, s FROM (
    SELECT '0' AS c, '未受理' AS n, 1 AS s
    UNION ALL SELECT '1', '已受理', 2
    UNION ALL SELECT '2', '已反馈', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'entrustState');
-- unsealReason: 解除封存原因
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'unsealReason', c, n, s FROM (
    SELECT '1' AS c, '抽取有误' AS n, 1 AS s
    UNION ALL SELECT '2', '其他', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'unsealReason');
-- isCheck: 是否查核
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'isCheck', c, n, s FROM (
    SELECT '1' AS c, '是' AS n, 1 AS s
    UNION ALL SELECT '0', '否', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'isCheck');
-- stock: 股票类型
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'stock', c, n, s FROM (
    SELECT '01' AS c, 'A股' AS n, 1 AS s
    UNION ALL SELECT '02', 'B股', 2
    UNION ALL SELECT '03', '其他', 3
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'stock');
-- workUnit: 人员所在工作单位
INSERT INTO t_sys_code (type_flag, `code`, code_name, code_sort)
SELECT 'workUnit', c, n, s FROM (
    SELECT '01' AS c, '本单位' AS n, 1 AS s
    UNION ALL SELECT '02', '其他单位', 2
) v WHERE NOT EXISTS (SELECT 1 FROM t_sys_code WHERE type_flag = 'workUnit');
