-- rules tables (规则) and the register tables the forced validation reads (登记)
create table bdc_gz_ywgz (ywgzid varchar2(50) primary key, gzmc varchar2(200), gztj varchar2(4000),
    sjlylx varchar2(10), sjsql varchar2(4000), tsxx varchar2(4000));
create table bdc_gz_zh (zhid varchar2(50) primary key, gzzhmc varchar2(200), gztj varchar2(4000));
create table bdc_gz_zh_gx (gxid varchar2(50) primary key, zhid varchar2(50), ywgzid varchar2(50));
create table bdc_gz_xzyzlw (lwid varchar2(50) primary key, lwwh varchar2(200), gzldyid varchar2(100),
    czjqip varchar2(50), czsj date);
create table bdc_gz_bmd (bmdid varchar2(50) primary key, czry varchar2(100), czrymm varchar2(100));

create table bdc_xm (xmid varchar2(50) primary key, gzlslid varchar2(50), slbh varchar2(50), bdcdyh varchar2(28),
    djxl varchar2(20), djlx varchar2(20), qllx varchar2(20), qlr varchar2(500), zl varchar2(500),
    bdcqzh varchar2(200), ycqzh varchar2(200), gzljdmc varchar2(100));
create table bdc_qlr (qlrid varchar2(50) primary key, xmid varchar2(50), qlrmc varchar2(200), zjh varchar2(50),
    zjzl number(4), qlrlb varchar2(10), qlrlx number(4), gyfs number(4), qlbl varchar2(50), qlrly number(4),
    sxh number(4), frmc varchar2(200), zsid varchar2(50));
create table bdc_cf (qlid varchar2(50) primary key, xmid varchar2(50), bdcdyh varchar2(28), cfwh varchar2(200),
    qszt number(2));
create table bdc_dysd (dysdid varchar2(50) primary key, bdcdyh varchar2(28), sdzt number(2));
create table bdc_yy (qlid varchar2(50) primary key, bdcdyh varchar2(28), qszt number(2));
create table bdc_zssd (zssdid varchar2(50) primary key, zsid varchar2(50), bdcdyh varchar2(28), sdzt number(2));
-- 不动产单元唯一编号（地籍号、房产档案号、房屋编码）与不动产单元号
create table bdc_bdcdy (bdcdywybh varchar2(50), bdcdyh varchar2(28));
