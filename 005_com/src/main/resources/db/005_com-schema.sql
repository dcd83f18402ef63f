-- 005_com (editor management: managed and belonged persons, units, attachments, registration, UKey files):
-- its tables, created when missing. Runs at every start (spring.sql.init): every statement may run again
-- without effect.

-- 电子填报附件
CREATE TABLE IF NOT EXISTS t_editor_attachment (
    id varchar(64) NOT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    file_name varchar(255) DEFAULT NULL,
    update_by varchar(64) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 归属本单位的报告人员
CREATE TABLE IF NOT EXISTS t_editor_belonged_person (
    id varchar(64) NOT NULL,
    a0101 varchar(255) DEFAULT NULL,
    a0184 varchar(64) DEFAULT NULL,
    a0192 varchar(500) DEFAULT NULL,
    confirmer_units text DEFAULT NULL,
    confirmer_units_name text DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    data_from varchar(255) DEFAULT NULL,
    is_confirmer varchar(8) DEFAULT NULL,
    report_date datetime DEFAULT NULL,
    signature longtext DEFAULT NULL,
    source_from varchar(255) DEFAULT NULL,
    sys_unit varchar(64) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    work_unit varchar(500) DEFAULT NULL,
    work_unit_id varchar(64) DEFAULT NULL,
    year int DEFAULT NULL,
    KEY idx_editor_belonged_person_unit (work_unit_id),
    KEY idx_editor_belonged_person_a0184 (a0184),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 从编辑器接收的报告人员及其报告
CREATE TABLE IF NOT EXISTS t_editor_belonged_person_receive (
    id varchar(64) NOT NULL,
    a0101 varchar(255) DEFAULT NULL,
    a0184 varchar(64) DEFAULT NULL,
    a0192 varchar(500) DEFAULT NULL,
    code varchar(255) DEFAULT NULL,
    confirm_status varchar(8) DEFAULT NULL,
    confirmer_units text DEFAULT NULL,
    confirmer_units_name text DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    is_confirmer varchar(8) DEFAULT NULL,
    report_date datetime DEFAULT NULL,
    report_type varchar(8) DEFAULT NULL,
    signature longtext DEFAULT NULL,
    work_unit varchar(500) DEFAULT NULL,
    work_unit_id varchar(64) DEFAULT NULL,
    year int DEFAULT NULL,
    KEY idx_editor_bp_receive_year (year, report_type),
    KEY idx_editor_bp_receive_a0184 (a0184),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 报告人员归属的单位
CREATE TABLE IF NOT EXISTS t_editor_belonged_unit (
    id varchar(64) NOT NULL,
    create_date datetime DEFAULT NULL,
    name varchar(500) DEFAULT NULL,
    sys_unit_managed varchar(64) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 已初始化报告人名单的年度
CREATE TABLE IF NOT EXISTS t_editor_inited_year (
    year int NOT NULL,
    PRIMARY KEY (year)
) DEFAULT CHARSET = utf8mb4;

-- 电子填报管理的报告人员（年度报告人名单）
CREATE TABLE IF NOT EXISTS t_editor_managed_person (
    id varchar(64) NOT NULL,
    a0101 varchar(255) DEFAULT NULL,
    a0184 varchar(64) DEFAULT NULL,
    a0192 varchar(500) DEFAULT NULL,
    basicinfo_id varchar(64) DEFAULT NULL,
    confirmer_units text DEFAULT NULL,
    confirmer_units_name text DEFAULT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    has_past varchar(8) DEFAULT NULL,
    init_type varchar(8) DEFAULT NULL,
    is_confirmer varchar(8) DEFAULT NULL,
    is_received varchar(8) DEFAULT NULL,
    remark text DEFAULT NULL,
    report_date datetime DEFAULT NULL,
    source_from varchar(8) DEFAULT NULL,
    sys_unit varchar(64) DEFAULT NULL,
    unit_sort int DEFAULT NULL,
    work_unit varchar(500) DEFAULT NULL,
    work_unit_id varchar(64) DEFAULT NULL,
    year int DEFAULT NULL,
    KEY idx_editor_managed_person_year (year, work_unit_id),
    KEY idx_editor_managed_person_a0184 (a0184),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 已接收报告的人员（按授权人数计数）
CREATE TABLE IF NOT EXISTS t_editor_received_person (
    id varchar(64) NOT NULL,
    a0101 varchar(255) DEFAULT NULL,
    a0184 varchar(64) DEFAULT NULL,
    a0192 varchar(500) DEFAULT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    report_date datetime DEFAULT NULL,
    report_type varchar(8) DEFAULT NULL,
    update_by varchar(64) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    work_unit varchar(500) DEFAULT NULL,
    work_unit_id varchar(64) DEFAULT NULL,
    year int DEFAULT NULL,
    KEY idx_editor_received_person_year (year, a0184),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 激活码授权记录
CREATE TABLE IF NOT EXISTS t_editor_register_record (
    id varchar(64) NOT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    `disable` varchar(8) DEFAULT NULL,
    parent_code varchar(255) DEFAULT NULL,
    register_code varchar(64) DEFAULT NULL,
    register_count int DEFAULT NULL,
    register_count_max int DEFAULT NULL,
    register_date varchar(32) DEFAULT NULL,
    unit_code varchar(255) DEFAULT NULL,
    update_by varchar(64) DEFAULT NULL,
    update_date datetime DEFAULT NULL,
    KEY idx_editor_register_record_unit (unit_code, register_date),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- 补填补报记录
CREATE TABLE IF NOT EXISTS t_editor_supply_report (
    id varchar(64) NOT NULL,
    a0101 varchar(255) DEFAULT NULL,
    a0184 varchar(64) DEFAULT NULL,
    basic_info_id varchar(64) DEFAULT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    supply_date datetime DEFAULT NULL,
    supply_detail text DEFAULT NULL,
    supply_entry text DEFAULT NULL,
    supply_type varchar(255) DEFAULT NULL,
    KEY idx_editor_supply_report_basic (basic_info_id),
    KEY idx_editor_supply_report_a0184 (a0184),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;

-- UKey 中读取/写入的文件记录
CREATE TABLE IF NOT EXISTS t_editor_ukey_file (
    id varchar(64) NOT NULL,
    create_by varchar(64) DEFAULT NULL,
    create_date datetime DEFAULT NULL,
    file_name varchar(500) DEFAULT NULL,
    file_path varchar(1000) DEFAULT NULL,
    type1 varchar(8) DEFAULT NULL,
    type2 varchar(8) DEFAULT NULL,
    KEY idx_editor_ukey_file_type (type1, type2),
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
