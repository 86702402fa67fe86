create table gx_cxsq (
  sqdh varchar2(100) primary key,
  cxjgbs varchar2(50),
  ywlbdm varchar2(20),
  cxzt varchar2(2),
  xz varchar2(2),
  sqsj timestamp,
  cbrxm varchar2(100),
  cxdw varchar2(200),
  zxah varchar2(200),
  gzzbh varchar2(100),
  cxjgsj timestamp
);
create table gx_ws (
  id varchar2(50) primary key,
  cxsqdh varchar2(100),
  wsbh varchar2(100),
  zt varchar2(2),
  xh varchar2(20),
  wjlj varchar2(500),
  wjmc varchar2(200)
);
create table gx_cbrxx (
  id varchar2(50) primary key,
  cbrmc varchar2(100),
  cxjgbs varchar2(50),
  gzzbh varchar2(100),
  gzzwjgs varchar2(20),
  gzzwjlj varchar2(500),
  gwzbh varchar2(100),
  gwzwjgs varchar2(20),
  gwzwjlj varchar2(500),
  zt varchar2(2)
);
create table gx_jk_rz (
  id varchar2(50) primary key,
  czsj timestamp,
  jkmc varchar2(50),
  czyh varchar2(50)
);
create table gx_zd_wjlx (
  dm varchar2(10) primary key,
  mc varchar2(20)
);
create table gx_cxjgfk (
  id varchar2(50) primary key,
  sqdh varchar2(100),
  xzqhdm varchar2(20),
  fksj timestamp,
  jgzt varchar2(10)
);
