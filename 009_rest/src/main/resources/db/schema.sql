create table bdc_xm (
  xmid varchar2(50) primary key, gzlslid varchar2(50), slbh varchar2(50), djxl varchar2(20), djlx varchar2(20),
  qllx varchar2(20), bdcqzh varchar2(200), ycqzh varchar2(200), zl varchar2(500), qlr varchar2(500),
  bdcdyh varchar2(50), gzljdmc varchar2(100)
);
create table bdc_zs (
  zsid varchar2(50) primary key, bdcqzh varchar2(200), zslx number(2), qzysxlh varchar2(50), qlr varchar2(500),
  zl varchar2(500), bdcdyh varchar2(50), ewmnr varchar2(500), fzr varchar2(50), fzrid varchar2(50), fzsj date,
  lzr varchar2(50), lzrzjh varchar2(50), bz varchar2(1000)
);
create table bdc_xm_zs_gx (gxid varchar2(50) primary key, xmid varchar2(50), zsid varchar2(50));
create table bdc_xt_zsbhmb (
  zsbhmbid varchar2(50) primary key, nf varchar2(4), qxdm varchar2(20), djbmdm varchar2(20), sqdm varchar2(20)
);
create table bdc_yzh (
  yzhid varchar2(50) primary key, qzysxlh varchar2(50), nf varchar2(4), qxdm varchar2(20), zslx number(2),
  syqk number(2), cjr varchar2(50), cjrid varchar2(50), cjsj date, lqbm varchar2(100), lqbmid varchar2(50),
  lqr varchar2(50), lqrid varchar2(50)
);
create table bdc_yzhsymx (
  yzhsymxid varchar2(50) primary key, yzhid varchar2(50), syqk number(2), syr varchar2(50), syrid varchar2(50),
  sysj date, slbh varchar2(50)
);
