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
    -- 代码按名读取的其余开关与设置：分保取 SysConfig 的默认值，告警磁盘空缺时取根目录（MateController）
    (REPLACE(UUID(),'-',''), 'RANDOM_SCHEME', '随机抽查方案开关', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'JDPT_TRANSFER_DATA', '监督平台数据调用配置（开关,周期天数,周期可调用次数,已调用次数）', '0,30,0,0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_FAILED_LOGIN_LIMIT', '登录失败锁定次数', '5', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_SESSION_TIMEOUT', '会话超时（分钟）', '10', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_UNLOCK_TYPE', '解锁方式', '0', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_UNLOCK_INTERVAL', '自动解锁间隔（分钟）', '30', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'FB_DISK_LIMIT', '磁盘空间告警下限（G）', '2', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'SERVER_LOG_MAX', '服务日志空间上限（M）', '1024', 'system', NOW()),
    (REPLACE(UUID(),'-',''), 'ALARM_DISK_PATH', '磁盘告警检测路径', '/', 'system', NOW());

-- 数据库版本：登录时读取（sysconfigVersionSwitch），取代码所知的最新升级步骤 V2.0.0.2
INSERT INTO t_version_up_grade (id, version, content, upgrade_time, view_flag)
SELECT 'db-version-V2.0.0.2', 'V2.0.0.2', NULL, NOW(), '1' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_version_up_grade);

-- 本单位：新用户的默认单位 000000001（SysUserExtraServiceImpl），名称与版本取开发用户所示；
-- 隶属关系代码 0，所属机构代码留空（无上级）
INSERT INTO t_sys_unitinfo (id, unit_code, unit_code_sub, unit_name, parent_code, parent_code_sub, version, create_by)
SELECT '000000001', '000000001', '0', '示例集团有限公司', '', '', '05', 'system' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_sys_unitinfo);

-- 首个管理员 admin（代码按名 admin 查找）：密码按代码存法 DESUtil.encrypt，取代码给新账户的默认密码 123456
INSERT INTO t_sys_user (id, username, password, nickname, unit_id, failed_login, `locked`, `first`, pwd_modify_date, register_time, del_flag, theme, font)
SELECT '0953537b4ae27537641c00', 'admin', 'E9D20C99BDA1CAFB', 'admin', '000000001', 0, 0, 0, NOW(), NOW(), '0', 'blue', '100' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM t_sys_user WHERE username = 'admin');
