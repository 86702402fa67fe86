-- Tables of the exchange server (025), H2 in Oracle mode. Columns follow the @Table entities and the mapper SQL.
-- Oracle's to_number, which H2 1.4 lacks (the boundary points are ordered by to_number(xh))
CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR "java.lang.Double.parseDouble";

CREATE TABLE ba_accesslog (
  id VARCHAR2(2000),
  areacode VARCHAR2(2000),
  areaname VARCHAR2(2000),
  accessdate TIMESTAMP,
  remark VARCHAR2(2000),
  totalnum NUMBER(10),
  firstreg NUMBER(10),
  transferreg NUMBER(10),
  changereg NUMBER(10),
  logoutreg NUMBER(10),
  rivisereg NUMBER(10),
  dissentingreg NUMBER(10),
  advancereg NUMBER(10),
  seizereg NUMBER(10),
  easementreg NUMBER(10),
  mortgagereg NUMBER(10),
  businesstypecount NUMBER(10),
  ip VARCHAR2(2000),
  sfbb VARCHAR2(2000),
  sbzt VARCHAR2(10)
);

CREATE TABLE ba_log (
  id VARCHAR2(2000),
  yhmc VARCHAR2(2000),
  czrq TIMESTAMP,
  cznr VARCHAR2(2000),
  czlx VARCHAR2(2000),
  ip VARCHAR2(2000)
);

CREATE TABLE ba_rzjl (
  ID VARCHAR2(2000),
  jrxzqdm VARCHAR2(2000),
  jrxzqmc VARCHAR2(2000),
  bwxzqdm VARCHAR2(2000),
  bwxzqmc VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  ywbm VARCHAR2(2000),
  czsj TIMESTAMP,
  filename VARCHAR2(2000),
  bwjcjg VARCHAR2(2000),
  sjrkcz VARCHAR2(2000),
  rkjg VARCHAR2(2000),
  bwlj VARCHAR2(2000),
  xybwlj VARCHAR2(2000),
  xybm VARCHAR2(2000),
  ywh VARCHAR2(2000),
  ywbwid VARCHAR2(2000),
  sjzt VARCHAR2(2000)
);

CREATE TABLE ba_check_graphic_info (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  sign VARCHAR2(2000)
);

CREATE TABLE ba_graphic_info (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  success VARCHAR2(2000),
  message VARCHAR2(2000)
);

CREATE TABLE ba_zdk103 (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zdx VARCHAR2(2000),
  xh VARCHAR2(2000),
  xzb VARCHAR2(2000),
  yzb VARCHAR2(2000),
  stbj VARCHAR2(2000),
  sjgxsj TIMESTAMP,
  bwmc VARCHAR2(2000),
  zzb VARCHAR2(2000),
  kjlx VARCHAR2(2000),
  qxdm VARCHAR2(2000)
);

CREATE TABLE ba_zdk103_ls (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zdx VARCHAR2(2000),
  xh VARCHAR2(2000),
  xzb VARCHAR2(2000),
  yzb VARCHAR2(2000),
  stbj VARCHAR2(2000),
  sjgxsj TIMESTAMP,
  bwmc VARCHAR2(2000),
  zzb VARCHAR2(2000),
  kjlx VARCHAR2(2000),
  qxdm VARCHAR2(2000)
);

CREATE TABLE ba_zhk105 (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zhdm VARCHAR2(2000),
  xh VARCHAR2(2000),
  xzb VARCHAR2(2000),
  yzb VARCHAR2(2000),
  stbj VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE ba_zhk105_ls (
  id VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zhdm VARCHAR2(2000),
  xh VARCHAR2(2000),
  xzb VARCHAR2(2000),
  yzb VARCHAR2(2000),
  stbj VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE ba_zdjbxx (
  id VARCHAR2(2000),
  ysdm VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zddm VARCHAR2(2000),
  zdtzm VARCHAR2(2000),
  zl VARCHAR2(2000),
  zdmj VARCHAR2(2000),
  yt VARCHAR2(2000),
  dj VARCHAR2(2000),
  jg VARCHAR2(2000),
  qllx VARCHAR2(2000),
  qlxz VARCHAR2(2000),
  qlsdfs VARCHAR2(2000),
  rjl VARCHAR2(2000),
  jzmd VARCHAR2(2000),
  jzxg VARCHAR2(2000),
  tfh VARCHAR2(2000),
  djh VARCHAR2(2000),
  sjly VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE ba_zdjbxx_ls (
  id VARCHAR2(2000),
  ysdm VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zddm VARCHAR2(2000),
  zdtzm VARCHAR2(2000),
  zl VARCHAR2(2000),
  zdmj VARCHAR2(2000),
  yt VARCHAR2(2000),
  dj VARCHAR2(2000),
  jg VARCHAR2(2000),
  qllx VARCHAR2(2000),
  qlxz VARCHAR2(2000),
  qlsdfs VARCHAR2(2000),
  rjl VARCHAR2(2000),
  jzmd VARCHAR2(2000),
  jzxg VARCHAR2(2000),
  tfh VARCHAR2(2000),
  djh VARCHAR2(2000),
  sjly VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE ba_zhjbxx (
  id VARCHAR2(2000),
  ysdm VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zhdm VARCHAR2(2000),
  zhtzm VARCHAR2(2000),
  xmmc VARCHAR2(2000),
  xmxz VARCHAR2(2000),
  yhzmj VARCHAR2(2000),
  zhmj VARCHAR2(2000),
  hdmc VARCHAR2(2000),
  hdwz VARCHAR2(2000),
  yhlxa VARCHAR2(2000),
  yhlxb VARCHAR2(2000),
  yhwzsm VARCHAR2(2000),
  sjly VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE ba_zhjbxx_ls (
  id VARCHAR2(2000),
  ysdm VARCHAR2(2000),
  bdcdyh VARCHAR2(2000),
  zhdm VARCHAR2(2000),
  zhtzm VARCHAR2(2000),
  xmmc VARCHAR2(2000),
  xmxz VARCHAR2(2000),
  yhzmj VARCHAR2(2000),
  zhmj VARCHAR2(2000),
  hdmc VARCHAR2(2000),
  hdwz VARCHAR2(2000),
  yhlxa VARCHAR2(2000),
  yhlxb VARCHAR2(2000),
  yhwzsm VARCHAR2(2000),
  sjly VARCHAR2(2000),
  qxdm VARCHAR2(2000),
  bwmc VARCHAR2(2000),
  sjgxsj TIMESTAMP
);

CREATE TABLE XT_REGION (
  regionId VARCHAR2(2000),
  qhdm VARCHAR2(2000),
  qhmc VARCHAR2(2000),
  qhjb VARCHAR2(2000),
  fdm VARCHAR2(2000),
  geocordx NUMBER,
  geocordy NUMBER
);

-- access points (接入点) of the county clients; the heartbeat sets their status and last contact
CREATE TABLE ba_jrd (
  jrddm VARCHAR2(50) PRIMARY KEY,
  jrdmc VARCHAR2(200),
  qhdm VARCHAR2(20),
  zt VARCHAR2(10),
  zhxtsj TIMESTAMP
);
