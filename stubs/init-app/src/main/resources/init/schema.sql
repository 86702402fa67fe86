-- 登记项目；qlr/qlrzjh/ywr/ywrzjh/gyqk 为冗余字段（register-app 维护）
create table bdc_xm (xmid varchar2(50) primary key, gzlslid varchar2(50), slbh varchar2(50), djxl varchar2(20),
    djlx varchar2(20), qllx varchar2(10), bdcdyh varchar2(28), bdcqzh varchar2(100), ycqzh varchar2(500), zl varchar2(200),
    qlr varchar2(500), qlrzjh varchar2(500), ywr varchar2(500), ywrzjh varchar2(500), gyqk varchar2(500), ajzt number(2),
    djsj date, gzljdmc varchar2(50));
-- 权利人：qlrlb 1 权利人、2 义务人；gyfs 0 单独所有、1 共同共有、2 按份共有
create table bdc_qlr (qlrid varchar2(50) primary key, xmid varchar2(50), qlrmc varchar2(200), zjh varchar2(50),
    zjzl number(4), qlrlx number(4), qlrlb varchar2(2), gyfs number(2), qlbl varchar2(20), sxh number(4), frmc varchar2(200),
    qlrly number(2), zsid varchar2(50));
create table bdc_fdcq (fdcqid varchar2(50) primary key, xmid varchar2(50), tdsyqr varchar2(500), jzmj number(12,2));
create table bdc_csh_fwkg_sl (id varchar2(50) primary key, qllx varchar2(10), djxl varchar2(20), zsxh varchar2(10),
    sfsczs varchar2(2), zszl varchar2(2));
-- 房产与土地证的匹配关系
create table bdc_fctd_ppgx (fctdppgxid varchar2(50) primary key, fcxmid varchar2(50), tdcqxmid varchar2(50));
-- 项目历史关系：xmid 的原项目 yxmid
create table bdc_xm_lsgx (gxid varchar2(50) primary key, xmid varchar2(50), yxmid varchar2(50), zxyql number(2), wlxm number(2));
-- 工作流的业务数据（回写）
create table bdc_ywsj (gzlslid varchar2(50) primary key, slbh varchar2(50), qlr varchar2(500), ywr varchar2(500),
    zl varchar2(500), bdcdyh varchar2(500), gxsj timestamp);
