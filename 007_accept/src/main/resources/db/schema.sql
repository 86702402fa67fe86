create table bdc_djxl_pz (
  djxlpzid varchar2(1000) primary key,
  sxh varchar2(1000),
  gzldyid varchar2(1000),
  djxl varchar2(1000)
);
create table bdc_sl_cdxx (
  cqzh varchar2(1000),
  zl varchar2(1000),
  xcxr varchar2(1000),
  xcxrzjh varchar2(1000),
  xmid varchar2(1000),
  cdlb varchar2(1000),
  cdxxid varchar2(1000) primary key
);
create table bdc_sl_dyaq (
  dyaqid varchar2(1000) primary key,
  xmid varchar2(1000),
  zwr varchar2(1000)
);
create table bdc_sl_fwtcxx (
  fwtcxxid varchar2(1000) primary key,
  sqrid varchar2(1000),
  bdcdyh varchar2(1000),
  xmid varchar2(1000),
  sqrlb varchar2(1000)
);
create table bdc_sl_fwxx (
  fwxxid varchar2(1000) primary key,
  xmid varchar2(1000),
  fwyt varchar2(1000),
  jzmj number(18,2)
);
create table bdc_sl_hsxx (
  hsxxid varchar2(1000) primary key,
  xmid varchar2(1000),
  slbh varchar2(1000),
  sqrlb varchar2(1000),
  nsrsbh varchar2(1000),
  ynse number(18,2),
  wszt varchar2(1000)
);
create table bdc_sl_jbxx (
  gzlslid varchar2(1000),
  slbh varchar2(1000),
  sqrxm varchar2(1000),
  zl varchar2(1000),
  djyy varchar2(1000),
  jbxxid varchar2(1000) primary key,
  gzldyid varchar2(1000)
);
create table bdc_sl_jtcy (
  jtcyid varchar2(1000) primary key,
  jtcymc varchar2(1000),
  zjh varchar2(1000),
  hh varchar2(1000),
  xb varchar2(1000),
  sqrid varchar2(1000)
);
create table bdc_sl_jyxx (
  jyxxid varchar2(1000) primary key,
  xmid varchar2(1000),
  htbh varchar2(1000),
  jyje number(18,2),
  fwyt varchar2(1000),
  wszt varchar2(1000)
);
create table bdc_sl_lzr (
  lzrid varchar2(1000) primary key,
  xmid varchar2(1000),
  lzrmc varchar2(1000),
  lzrzjzl varchar2(1000),
  lzrzjh varchar2(1000),
  lzrdh varchar2(1000)
);
create table bdc_sl_qjdcsq (
  qjdcsqid varchar2(1000) primary key,
  dcsqr varchar2(1000),
  zl varchar2(1000),
  bdcdyh varchar2(1000),
  gzlslid varchar2(1000)
);
create table bdc_sl_sfxm_pz (
  sfxmpzid varchar2(1000) primary key,
  djxl varchar2(1000),
  sfxmdm varchar2(1000),
  sfxmmc varchar2(1000),
  sxh number(10)
);
create table bdc_sl_sfxm_sfbz (
  sfxmsfbzid varchar2(1000) primary key,
  sfxmdm varchar2(1000),
  sfxmbz varchar2(1000),
  sfxmdj number(18,2)
);
create table bdc_sl_sfxx (
  sfzt varchar2(1000),
  sfxxid varchar2(1000) primary key
);
create table bdc_sl_sjcl_pz (
  djxl varchar2(1000),
  xh number(10),
  pzid varchar2(1000) primary key
);
create table bdc_sl_sqr (
  fwtc varchar2(1000),
  sbfwtc varchar2(1000),
  fwtcbdjg number(10),
  sqrlb varchar2(1000),
  jtmwwyzz varchar2(1000),
  sqrlx varchar2(1000),
  sqrid varchar2(1000) primary key,
  sqrmc varchar2(1000),
  xmid varchar2(1000),
  zjzl varchar2(1000),
  zjh varchar2(1000)
);
create table bdc_sl_tdcrj (
  tdcrjid varchar2(1000) primary key,
  xmid varchar2(1000),
  crjje number(18,2),
  jnzt varchar2(1000)
);
create table bdc_sl_xm (
  ybdcqz varchar2(1000),
  bdcdyh varchar2(1000),
  zl varchar2(1000),
  sffc number(10),
  qjgldm varchar2(1000),
  xmid varchar2(1000) primary key,
  djxl varchar2(1000),
  qllx varchar2(1000),
  qlr varchar2(1000),
  jbxxid varchar2(1000)
);
create table bdc_sl_xm_lsgx (
  gxid varchar2(1000) primary key,
  xmid varchar2(1000),
  yxmid varchar2(1000),
  ybdcqz varchar2(1000),
  ybdcdyh varchar2(1000),
  yzl varchar2(1000),
  zxyql number(10),
  sfwlzs number(10)
);
create table bdc_sl_xqxx (
  gzlslid varchar2(1000),
  xmid varchar2(1000),
  xqxxid varchar2(1000) primary key
);
create table bdc_sl_xztz_pz (
  xztzpzid varchar2(1000) primary key,
  gzldyid varchar2(1000),
  xztzlx varchar2(1000)
);
create table bdc_sl_xzxx (
  xmid varchar2(1000),
  blfs number(10),
  xzly number(10),
  bdcqzh varchar2(1000),
  gzlslid varchar2(1000),
  xzxxid varchar2(1000) primary key,
  yxmid varchar2(1000),
  qlr varchar2(1000),
  zl varchar2(1000)
);
create table bdc_sl_ycsl_djyw_dzb (
  ycsldjywdzbid varchar2(1000) primary key,
  ycslgzldyid varchar2(1000)
);
create table bdc_wqba_lc_gx (
  gxid varchar2(1000) primary key,
  gzlslid varchar2(1000),
  htbh varchar2(1000)
);
