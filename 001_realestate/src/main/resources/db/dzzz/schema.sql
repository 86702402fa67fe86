-- certificate database: certificates, their business data, push records, units, settings and dictionaries
create table bdc_dzzz_zzxx (
    zzid varchar2(50) primary key, zzbs varchar2(100), zzmc varchar2(100), zzbh varchar2(100), zzlxdm varchar2(50),
    zzbfjg varchar2(200), zzbfjgdm varchar2(50), fzrq date, zzyxqqsrq date, zzyxqjzrq date, czzt varchar2(500),
    czztdm varchar2(500), czztdmlx varchar2(50), czztdmlxdm varchar2(50), zzzt number(2), bdcdyh varchar2(50),
    bdcqzh varchar2(200), dwdm varchar2(20), cjsj date, zzbgsj date);
create table bdc_dzzz_ywxx (
    ywxxid varchar2(50) primary key, zzid varchar2(50), zl varchar2(500), qlr varchar2(500), qllx varchar2(100),
    qlxz varchar2(100), yt varchar2(100), mj varchar2(50), syqx varchar2(200), gyqk varchar2(100),
    qlqtzk varchar2(1000), fj varchar2(1000), qt varchar2(1000));
create table bdc_dzzz_zwtsxx (
    zzid varchar2(50) primary key, zzbs varchar2(100), tszt number(2), zxtszt number(2), tsfs varchar2(10),
    tssj date, zzlxdm varchar2(50), bdcdyh varchar2(50), msg varchar2(1000));
create table bdc_dzzz_ysjtsxx (zzbs varchar2(100) primary key, zzzt number(2), tssj date);
create table bdc_dzzz_config (
    dwdm varchar2(20) primary key, dwmc varchar2(100), szsdwdm varchar2(20), szsmc varchar2(100),
    zzbfjg varchar2(200), zzbfjgdm varchar2(50), dzqzwybs varchar2(100));
create table bdc_dzzz_sys_config (sys_name varchar2(100) primary key, sys_value varchar2(500), sys_remark varchar2(200));
create table bdc_dzzz_zd (type varchar2(50), dm varchar2(50), mc varchar2(200));
create table bdc_dzzz_zd_zzlx (
    zzlxdm varchar2(50) primary key, zzlxmc varchar2(100), zzdyjg varchar2(200), zzdyjgdm varchar2(50),
    zzdyjgjb varchar2(20), glsxmc varchar2(200), glsxdm varchar2(50));
