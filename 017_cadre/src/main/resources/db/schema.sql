create table gb_hcrw (
  zpch varchar2(20) primary key,
  dypch varchar2(20),
  cjr varchar2(100),
  rwzt varchar2(2),
  cjsj timestamp,
  yqfksj varchar2(50),
  sftj varchar2(2),
  sffh varchar2(2)
);
create table gb_cxrw (
  cxrwbh varchar2(20) primary key,
  zpch varchar2(20),
  wjm varchar2(200),
  sfwc varchar2(2),
  xzzt varchar2(2),
  sffk varchar2(2),
  cjsj timestamp,
  yqfksj varchar2(50)
);
create table gb_cxxx (
  xxid varchar2(50) primary key,
  xh varchar2(20),
  xm varchar2(200),
  xb varchar2(10),
  sfzh varchar2(200),
  fccxd varchar2(500),
  tbrq varchar2(50),
  cxrwbh varchar2(20),
  sjcxd varchar2(500),
  sxh int
);
create table gb_fhxx (
  xfid varchar2(50) primary key,
  xxid varchar2(50),
  cxrwbh varchar2(20),
  fcly varchar2(200),
  jtdz varchar2(1000),
  jzmj varchar2(50),
  cqxz varchar2(100),
  jysj varchar2(50),
  jyjg varchar2(100),
  bz varchar2(1000),
  xfqx varchar2(500),
  xfsj timestamp
);
create table gb_fkxx (
  fkid varchar2(50) primary key,
  xxid varchar2(50),
  cxrwbh varchar2(20),
  fksj timestamp,
  fkqx varchar2(20),
  fcly varchar2(200),
  jtdz varchar2(1000),
  jzmj varchar2(50),
  cqxz varchar2(100),
  jysj varchar2(50),
  jyjg varchar2(100),
  bz varchar2(1000)
);
create table gb_fkrz (
  id varchar2(50) primary key,
  yh varchar2(100),
  fksj timestamp,
  cxrwbh varchar2(20),
  zpch varchar2(20),
  dypch varchar2(20),
  qhdm varchar2(20),
  fkzt varchar2(2),
  sbyy varchar2(1000)
);
create table gb_qxpz (
  qxdm varchar2(20) primary key,
  qxmc varchar2(100),
  qxyh varchar2(100),
  jymm varchar2(200),
  sjdm varchar2(20),
  sjmc varchar2(100),
  cjsj timestamp
);
create table gb_xfdq (
  xfid varchar2(50) primary key,
  cxrwbh varchar2(20),
  cxqxdm varchar2(20),
  cxzt varchar2(2),
  xzzt varchar2(2),
  jssj timestamp,
  fksj timestamp
);
create table gb_fktz (
  id varchar2(50) primary key,
  wjmc varchar2(500),
  fksj timestamp,
  userId varchar2(50),
  fkr varchar2(100),
  jsdq varchar2(200),
  fkdq varchar2(200),
  pch varchar2(50)
);
create table gb_xftz (
  id varchar2(50) primary key,
  wjmc varchar2(500),
  xfsj timestamp,
  userId varchar2(50),
  xfr varchar2(100),
  xfdq varchar2(200),
  jsdq varchar2(1000),
  pch varchar2(50)
);
