-- 002_certificate: 证照管理（人员基本信息、证件登记、证件借用）

CREATE TABLE IF NOT EXISTS t_certificate_basicinfo (
    id           VARCHAR(64)  NOT NULL COMMENT '主键',
    a0101        VARCHAR(100) NULL COMMENT '姓名',
    a0184        VARCHAR(50)  NULL COMMENT '身份证号',
    work_unit    VARCHAR(500) NULL COMMENT '工作单位',
    a0192        VARCHAR(500) NULL COMMENT '职务',
    on_job       VARCHAR(10)  NULL COMMENT '是否在职',
    create_by    VARCHAR(64)  NULL,
    create_date  DATETIME     NULL,
    update_by    VARCHAR(64)  NULL,
    update_date  DATETIME     NULL,
    PRIMARY KEY (id),
    KEY idx_certificate_basicinfo_a0184 (a0184)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '证照登记基本信息';

CREATE TABLE IF NOT EXISTS t_certificate (
    id               VARCHAR(64)  NOT NULL COMMENT '主键',
    basicinfo_id     VARCHAR(64)  NULL COMMENT '所属人员 t_certificate_basicinfo.id',
    type             VARCHAR(10)  NULL COMMENT '证件类型',
    card_no          VARCHAR(100) NULL COMMENT '证件号码',
    issue_date       DATETIME     NULL COMMENT '签发日期',
    validity_date    DATETIME     NULL COMMENT '有效期至',
    status           VARCHAR(10)  NULL COMMENT '保管状态，04 为其他',
    other_entry      VARCHAR(500) NULL COMMENT '保管状态为其他时的说明',
    transfer_status  VARCHAR(10)  NULL COMMENT '转入状态，0 为未转入',
    create_by        VARCHAR(64)  NULL,
    create_date      DATETIME     NULL,
    update_by        VARCHAR(64)  NULL,
    update_date      DATETIME     NULL,
    PRIMARY KEY (id),
    KEY idx_certificate_basicinfo_id (basicinfo_id),
    KEY idx_certificate_card_no (card_no)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '证件登记信息';

CREATE TABLE IF NOT EXISTS t_certificate_lending (
    id              VARCHAR(64)  NOT NULL COMMENT '主键',
    certificate_id  VARCHAR(64)  NULL COMMENT '借用的证件 t_certificate.id',
    lend_date       DATETIME     NULL COMMENT '借出日期',
    lending_status  VARCHAR(10)  NULL COMMENT '借用状态，0 为借出未归还',
    file            VARCHAR(1000) NULL COMMENT '附件',
    create_by       VARCHAR(64)  NULL,
    create_date     DATETIME     NULL,
    update_by       VARCHAR(64)  NULL,
    update_date     DATETIME     NULL,
    PRIMARY KEY (id),
    KEY idx_certificate_lending_certificate_id (certificate_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '证照借用信息';
